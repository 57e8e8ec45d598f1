/*
 * Wraps the status layout and gives typed references to its barrier, battery meter and three text
 * views, so callers don't have to look them up again. Both inflate overloads end in bind, which
 * resolves each required child once. bind either returns a fully populated instance or throws, so
 * a returned binding never holds a null view. The fields are final and are set only in the private
 * constructor.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

import eo.view.batterymeter.BatteryMeterView;

public final class LayoutCurrentStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final BatteryMeterView batteryMeter;

  /**
   * Same object as rootView: bind passes the root both as rootView and as this field, so both
   * names point at one view.
   */
  @NonNull
  public final ConstraintLayout layoutCurrentStatus;

  @NonNull
  public final MaterialTextView textAthleteName;

  @NonNull
  public final MaterialTextView textBatteryPercentage;

  @NonNull
  public final MaterialTextView textLabel;

  private LayoutCurrentStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull BatteryMeterView batteryMeter, @NonNull ConstraintLayout layoutCurrentStatus,
      @NonNull MaterialTextView textAthleteName, @NonNull MaterialTextView textBatteryPercentage,
      @NonNull MaterialTextView textLabel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.batteryMeter = batteryMeter;
    this.layoutCurrentStatus = layoutCurrentStatus;
    this.textAthleteName = textAthleteName;
    this.textBatteryPercentage = textBatteryPercentage;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no parent-derived layout params and
   * stays detached.
   */
  @NonNull
  public static LayoutCurrentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurrentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive the root's layout params, and false keeps
    // the root detached here. Attaching happens in the next lines, only when asked.
    View root = inflater.inflate(R.layout.layout_current_status, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurrentStatusBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each failed check breaks out with it still set, so
    // the exception below names the first missing view in lookup order.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.batteryMeter;
      BatteryMeterView batteryMeter = ViewBindings.findChildViewById(rootView, id);
      if (batteryMeter == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException here,
      // after the barrier and battery meter were already found.
      ConstraintLayout layoutCurrentStatus = (ConstraintLayout) rootView;

      id = R.id.text_athlete_name;
      MaterialTextView textAthleteName = ViewBindings.findChildViewById(rootView, id);
      if (textAthleteName == null) {
        break missingId;
      }

      id = R.id.text_battery_percentage;
      MaterialTextView textBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textBatteryPercentage == null) {
        break missingId;
      }

      id = R.id.text_label;
      MaterialTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      return new LayoutCurrentStatusBinding((ConstraintLayout) rootView, barrier, batteryMeter,
          layoutCurrentStatus, textAthleteName, textBatteryPercentage, textLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so a missing text_label is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
