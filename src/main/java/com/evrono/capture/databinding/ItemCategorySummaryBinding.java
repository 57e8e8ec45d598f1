/*
 * Holds typed references to an inflated category-summary card and its four text views. Both
 * inflate overloads end in bind, which casts the root, looks up each child by ID in a fixed order,
 * and either builds the holder or throws naming the first absent view. The fields are final and
 * are set once in the private constructor.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evrono.capture.R;

public final class ItemCategorySummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as cardMetric.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardMetric;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvExerciseName;

  @NonNull
  public final TextView tvMetricName;

  @NonNull
  public final TextView tvMetricValue;

  private ItemCategorySummaryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardMetric, @NonNull TextView tvCategoryName,
      @NonNull TextView tvExerciseName, @NonNull TextView tvMetricName,
      @NonNull TextView tvMetricValue) {
    this.rootView = rootView;
    this.cardMetric = cardMetric;
    this.tvCategoryName = tvCategoryName;
    this.tvExerciseName = tvExerciseName;
    this.tvMetricName = tvMetricName;
    this.tvMetricValue = tvMetricValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // while leaving attachment to addView below; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_category_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySummaryBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException rather than the missing-view message.
      MaterialCardView cardMetric = (MaterialCardView) rootView;

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_exercise_name;
      TextView tvExerciseName = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseName == null) {
        break missingId;
      }

      id = R.id.tv_metric_name;
      TextView tvMetricName = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricName == null) {
        break missingId;
      }

      id = R.id.tv_metric_value;
      TextView tvMetricValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricValue == null) {
        break missingId;
      }

      return new ItemCategorySummaryBinding((MaterialCardView) rootView, cardMetric,
          tvCategoryName, tvExerciseName, tvMetricName, tvMetricValue);
    }
    // id still holds the ID whose lookup failed: if tv_metric_name is absent, id was last set to
    // R.id.tv_metric_name and that name goes into the message, and later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
