/*
 * Binds the exercise metrics layout, giving typed access to its RecyclerView and three text views.
 * inflate creates the view tree from the layout resource and passes the root to bind. bind
 * resolves each child in turn and throws on the first missing one, so every public field of a
 * returned binding is non-null. The root is kept privately and exposed through getRoot.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.evrono.capture.R;

public final class LayoutExerciseMetricsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerMetrics;

  @NonNull
  public final MaterialTextView textDefaultMetricName;

  @NonNull
  public final MaterialTextView textDefaultMetricValue;

  @NonNull
  public final MaterialTextView textPercentageChange;

  private LayoutExerciseMetricsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerMetrics, @NonNull MaterialTextView textDefaultMetricName,
      @NonNull MaterialTextView textDefaultMetricValue,
      @NonNull MaterialTextView textPercentageChange) {
    this.rootView = rootView;
    this.recyclerMetrics = recyclerMetrics;
    this.textDefaultMetricName = textDefaultMetricName;
    this.textDefaultMetricValue = textDefaultMetricValue;
    this.textPercentageChange = textPercentageChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached form with no parent, so the root receives no parent-derived layout params.
   */
  @NonNull
  public static LayoutExerciseMetricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExerciseMetricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attachment stays off. It is done manually below
    // so both cases share one bind call.
    View root = inflater.inflate(R.layout.layout_exercise_metrics, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseMetricsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it still names the view that broke out of the block.
    int id;
    missingId: {
      // Order of checks: recyclerMetrics, textDefaultMetricName, textDefaultMetricValue,
      // textPercentageChange. The first absent one decides the error.
      id = R.id.recyclerMetrics;
      RecyclerView recyclerMetrics = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMetrics == null) {
        break missingId;
      }

      id = R.id.textDefaultMetricName;
      MaterialTextView textDefaultMetricName = ViewBindings.findChildViewById(rootView, id);
      if (textDefaultMetricName == null) {
        break missingId;
      }

      id = R.id.textDefaultMetricValue;
      MaterialTextView textDefaultMetricValue = ViewBindings.findChildViewById(rootView, id);
      if (textDefaultMetricValue == null) {
        break missingId;
      }

      id = R.id.textPercentageChange;
      MaterialTextView textPercentageChange = ViewBindings.findChildViewById(rootView, id);
      if (textPercentageChange == null) {
        break missingId;
      }

      // The unchecked cast to ConstraintLayout throws ClassCastException if the root has another
      // type, even when all children were found.
      return new LayoutExerciseMetricsBinding((ConstraintLayout) rootView, recyclerMetrics,
          textDefaultMetricName, textDefaultMetricValue, textPercentageChange);
    }
    // Reached only from a break. The resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
