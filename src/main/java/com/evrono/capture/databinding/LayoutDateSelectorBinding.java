/*
 * Gives typed access to the date selector layout: three radio buttons, a radio group and two text
 * views. inflate builds the tree from the layout resource and hands the root to bind. bind looks
 * up each child by id and throws on the first one not found, so every public field of a returned
 * binding is non-null. The private constructor sets every field once.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.evrono.capture.R;

public final class LayoutDateSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton rbDay;

  @NonNull
  public final MaterialRadioButton rbMonth;

  @NonNull
  public final MaterialRadioButton rbWeek;

  @NonNull
  public final RadioGroup rgDurations;

  @NonNull
  public final TextView tvCustomRange;

  @NonNull
  public final TextView tvDurationLabel;

  private LayoutDateSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton rbDay, @NonNull MaterialRadioButton rbMonth,
      @NonNull MaterialRadioButton rbWeek, @NonNull RadioGroup rgDurations,
      @NonNull TextView tvCustomRange, @NonNull TextView tvDurationLabel) {
    this.rootView = rootView;
    this.rbDay = rbDay;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.rgDurations = rgDurations;
    this.tvCustomRange = tvCustomRange;
    this.tvDurationLabel = tvDurationLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static LayoutDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Attachment is deferred to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.layout_date_selector, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateSelectorBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that could not be found.
    int id;
    missingId: {
      // Lookups run rb_day, rb_month, rb_week, rg_durations, tv_custom_range, tv_duration_label.
      // If two views are absent, the error names whichever comes first in this order.
      id = R.id.rb_day;
      MaterialRadioButton rbDay = ViewBindings.findChildViewById(rootView, id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_month;
      MaterialRadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rb_week;
      MaterialRadioButton rbWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.rg_durations;
      RadioGroup rgDurations = ViewBindings.findChildViewById(rootView, id);
      if (rgDurations == null) {
        break missingId;
      }

      id = R.id.tv_custom_range;
      TextView tvCustomRange = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomRange == null) {
        break missingId;
      }

      id = R.id.tv_duration_label;
      TextView tvDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLabel == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked and comes only after all six children are found. A
      // root of another type throws ClassCastException here.
      return new LayoutDateSelectorBinding((LinearLayout) rootView, rbDay, rbMonth, rbWeek,
          rgDurations, tvCustomRange, tvDurationLabel);
    }
    // Converts the failing id to its resource name for the message. Any missing child ends bind
    // with this exception and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
