/*
 * Attaches LeaderboardFragment's views, click handler, color and string from an inflated view, and
 * detaches them again in unbind. The constructor looks up each required view by id, passing a
 * description naming the field or method it fills. It also sets the click listener on the custom
 * range text and resolves the white color and loading label. unbind must come after the
 * constructor and only once, since it clears the stored target and a second call throws.
 */
package com.evrono.capture.ui.home.leaderboard;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrono.capture.R;

public class LeaderboardFragment_ViewBinding implements Unbinder {
  private LeaderboardFragment target;

  /**
   * Keeps the custom range view so unbind can remove the click listener it set.
   */
  private View view7f090394;

  @UiThread
  public LeaderboardFragment_ViewBinding(final LeaderboardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup names the field it fills, so a missing or wrongly typed view is reported against
    // that field.
    target.spinnerCategory = Utils.findRequiredViewAsType(source, R.id.spinner_category, "field 'spinnerCategory'", Spinner.class);
    target.spinnerExercise = Utils.findRequiredViewAsType(source, R.id.spinner_exercise, "field 'spinnerExercise'", Spinner.class);
    target.recyclerLeaderboard = Utils.findRequiredViewAsType(source, R.id.rv_leaderboard, "field 'recyclerLeaderboard'", RecyclerView.class);
    target.layoutVariant = Utils.findRequiredViewAsType(source, R.id.layout_variant, "field 'layoutVariant'", LinearLayout.class);
    target.radioGroupVariant = Utils.findRequiredViewAsType(source, R.id.rg_variant, "field 'radioGroupVariant'", RadioGroup.class);
    target.radioGroupDurations = Utils.findRequiredViewAsType(source, R.id.rg_durations, "field 'radioGroupDurations'", RadioGroup.class);
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'textNoData'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_custom_range, "method 'selectCustomRange'");
    view7f090394 = view;
    // The debouncing listener collapses rapid repeat taps, so selectCustomRange runs once per
    // burst and opens a single date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCustomRange();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The color is resolved through ContextCompat and the label through the view's resources, so
    // both follow the inflated view's context.
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
    target.textLoading = res.getString(R.string.label_loading);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderboardFragment target = this.target;
    // A second unbind throws because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this binding no longer
    // holds the fragment.
    this.target = null;

    target.spinnerCategory = null;
    target.spinnerExercise = null;
    target.recyclerLeaderboard = null;
    target.layoutVariant = null;
    target.radioGroupVariant = null;
    target.radioGroupDurations = null;
    target.textNoData = null;
    target.textTitle = null;

    // The listener is removed before the view reference is dropped, so the view no longer calls
    // back into the fragment.
    view7f090394.setOnClickListener(null);
    view7f090394 = null;
  }
}
