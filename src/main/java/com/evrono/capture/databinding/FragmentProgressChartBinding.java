/*
 * Gives typed access to the progress chart layout's seven children: a title label, a
 * ProgressLineChart, a MaterialButtonToggleGroup and four duration buttons, all under a
 * ConstraintLayout root. bind looks them up in the order the fields are declared and throws naming
 * the first one absent. No included layouts are involved, so every field is a view rather than a
 * nested binding. Choosing between the buttons or filling the chart is left to callers, since this
 * class only stores references.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;
import com.evrono.capture.util.charting.ProgressLineChart;

/** Binding wrapper for `fragment_progress_chart.xml`. */
public final class FragmentProgressChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the four duration buttons has its own field; this class sets no listeners on them or
   * on the toggle group.
   */
  @NonNull
  public final MaterialButton btnDurationCustom;

  @NonNull
  public final MaterialButton btnDurationDay;

  @NonNull
  public final MaterialButton btnDurationMonth;

  @NonNull
  public final MaterialButton btnDurationWeek;

  /**
   * A chart view type from the app's charting package; the lookup is typed to it, so the layout
   * must declare that view type under chart_progress.
   */
  @NonNull
  public final ProgressLineChart chartProgress;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroupDuration;

  @NonNull
  public final MaterialTextView tvChartTitle;

  private FragmentProgressChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDurationCustom, @NonNull MaterialButton btnDurationDay,
      @NonNull MaterialButton btnDurationMonth, @NonNull MaterialButton btnDurationWeek,
      @NonNull ProgressLineChart chartProgress, @NonNull MaterialButtonToggleGroup toggleGroupDuration,
      @NonNull MaterialTextView tvChartTitle) {
    this.rootView = rootView;
    this.btnDurationCustom = btnDurationCustom;
    this.btnDurationDay = btnDurationDay;
    this.btnDurationMonth = btnDurationMonth;
    this.btnDurationWeek = btnDurationWeek;
    this.chartProgress = chartProgress;
    this.toggleGroupDuration = toggleGroupDuration;
    this.tvChartTitle = tvChartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is explicit below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_progress_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressChartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: custom, day, month, week, chart, toggle group, title. Whichever
    // is first to return null decides the ID in the error message.
    missingId: {
      id = R.id.btn_duration_custom;
      MaterialButton btnDurationCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnDurationCustom == null) {
        break missingId;
      }

      id = R.id.btn_duration_day;
      MaterialButton btnDurationDay = ViewBindings.findChildViewById(rootView, id);
      if (btnDurationDay == null) {
        break missingId;
      }

      id = R.id.btn_duration_month;
      MaterialButton btnDurationMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnDurationMonth == null) {
        break missingId;
      }

      id = R.id.btn_duration_week;
      MaterialButton btnDurationWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnDurationWeek == null) {
        break missingId;
      }

      id = R.id.chart_progress;
      ProgressLineChart chartProgress = ViewBindings.findChildViewById(rootView, id);
      if (chartProgress == null) {
        break missingId;
      }

      id = R.id.toggle_group_duration;
      MaterialButtonToggleGroup toggleGroupDuration = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroupDuration == null) {
        break missingId;
      }

      id = R.id.tv_chart_title;
      MaterialTextView tvChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast requires the root to be a ConstraintLayout.
      return new FragmentProgressChartBinding((ConstraintLayout) rootView, btnDurationCustom,
          btnDurationDay, btnDurationMonth, btnDurationWeek, chartProgress, toggleGroupDuration,
          tvChartTitle);
    }
    // Example: with btn_duration_week missing, the three earlier buttons are found, id stays at
    // R.id.btn_duration_week and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
