/*
 * Holds final references to the chart, dropdown and label views of the layout_rep_metrics layout.
 * The inflate overloads inflate the layout and pass its root to bind; bind may also be called on a
 * tree inflated elsewhere. bind looks up four views by id in order and builds the object only when
 * every one is found, otherwise throwing with the name of the first missing id.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

public final class LayoutRepMetricsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart chartReps;

  @NonNull
  public final TextInputLayout dropdownMetric;

  @NonNull
  public final MaterialAutoCompleteTextView filledExposedDropdown;

  @NonNull
  public final MaterialTextView textRepMetricsLabel;

  private LayoutRepMetricsBinding(@NonNull LinearLayout rootView, @NonNull BarChart chartReps,
      @NonNull TextInputLayout dropdownMetric,
      @NonNull MaterialAutoCompleteTextView filledExposedDropdown,
      @NonNull MaterialTextView textRepMetricsLabel) {
    this.rootView = rootView;
    this.chartReps = chartReps;
    this.dropdownMetric = dropdownMetric;
    this.filledExposedDropdown = filledExposedDropdown;
    this.textRepMetricsLabel = textRepMetricsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRepMetricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRepMetricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand, so the returned root is the
    // layout's own view rather than the parent; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_rep_metrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRepMetricsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so breaking out of the labelled block leaves id pointing at the
    // view that was absent.
    missingId: {
      id = R.id.chart_reps;
      BarChart chartReps = ViewBindings.findChildViewById(rootView, id);
      if (chartReps == null) {
        break missingId;
      }

      id = R.id.dropdown_metric;
      TextInputLayout dropdownMetric = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMetric == null) {
        break missingId;
      }

      id = R.id.filled_exposed_dropdown;
      // Found from the root like every other view, not from dropdownMetric, so bind does not
      // depend on how the two are nested.
      MaterialAutoCompleteTextView filledExposedDropdown = ViewBindings.findChildViewById(rootView,
          id);
      if (filledExposedDropdown == null) {
        break missingId;
      }

      id = R.id.textRepMetricsLabel;
      MaterialTextView textRepMetricsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textRepMetricsLabel == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout, after
      // every lookup has already succeeded.
      return new LayoutRepMetricsBinding((LinearLayout) rootView, chartReps, dropdownMetric,
          filledExposedDropdown, textRepMetricsLabel);
    }
    // Converts the id to its resource name so the exception reports which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
