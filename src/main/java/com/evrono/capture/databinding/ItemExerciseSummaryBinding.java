/*
 * Holds typed references to an inflated exercise-summary card: the card itself, one LinearLayout
 * and eight text views. Both inflate overloads end in bind, which casts the root, then looks up
 * nine children by ID in a fixed order and stops at the first one absent, throwing with its
 * resource name. A holder is produced only when every lookup succeeds, and its final fields never
 * change after the private constructor.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evrono.capture.R;

public final class ItemExerciseSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to cardExerciseSummary.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardExerciseSummary;

  /**
   * Found as a descendant of the card by ID, not taken from the root; it is the first lookup bind
   * makes.
   */
  @NonNull
  public final LinearLayout layoutProgressMetrics;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvBest;

  @NonNull
  public final TextView tvBestLabel;

  @NonNull
  public final TextView tvExerciseName;

  @NonNull
  public final TextView tvLastAverageVelocity;

  @NonNull
  public final TextView tvLastWeightLabel;

  @NonNull
  public final TextView tvLatest;

  @NonNull
  public final TextView tvMetricName;

  private ItemExerciseSummaryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardExerciseSummary, @NonNull LinearLayout layoutProgressMetrics,
      @NonNull TextView tvAverage, @NonNull TextView tvBest, @NonNull TextView tvBestLabel,
      @NonNull TextView tvExerciseName, @NonNull TextView tvLastAverageVelocity,
      @NonNull TextView tvLastWeightLabel, @NonNull TextView tvLatest,
      @NonNull TextView tvMetricName) {
    this.rootView = rootView;
    this.cardExerciseSummary = cardExerciseSummary;
    this.layoutProgressMetrics = layoutProgressMetrics;
    this.tvAverage = tvAverage;
    this.tvBest = tvBest;
    this.tvBestLabel = tvBestLabel;
    this.tvExerciseName = tvExerciseName;
    this.tvLastAverageVelocity = tvLastAverageVelocity;
    this.tvLastWeightLabel = tvLastWeightLabel;
    this.tvLatest = tvLatest;
    this.tvMetricName = tvMetricName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent from which to derive layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; addView below does that instead, using
    // the layout params the inflater built from parent. A null parent with attachToParent true
    // throws from addView.
    View root = inflater.inflate(R.layout.item_exercise_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseSummaryBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      // Cast before the lookups, so a non-card root fails with ClassCastException and no lookup
      // runs.
      MaterialCardView cardExerciseSummary = (MaterialCardView) rootView;

      // Lookups follow this order, and the order decides which ID is reported when several views
      // are absent.
      id = R.id.layout_progress_metrics;
      LinearLayout layoutProgressMetrics = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressMetrics == null) {
        break missingId;
      }

      id = R.id.tv_average;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_best;
      TextView tvBest = ViewBindings.findChildViewById(rootView, id);
      if (tvBest == null) {
        break missingId;
      }

      id = R.id.tv_best_label;
      TextView tvBestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBestLabel == null) {
        break missingId;
      }

      id = R.id.tv_exercise_name;
      TextView tvExerciseName = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseName == null) {
        break missingId;
      }

      id = R.id.tv_last_average_velocity;
      TextView tvLastAverageVelocity = ViewBindings.findChildViewById(rootView, id);
      if (tvLastAverageVelocity == null) {
        break missingId;
      }

      id = R.id.tv_last_weight_label;
      TextView tvLastWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWeightLabel == null) {
        break missingId;
      }

      id = R.id.tv_latest;
      TextView tvLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvLatest == null) {
        break missingId;
      }

      id = R.id.tv_metric_name;
      TextView tvMetricName = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricName == null) {
        break missingId;
      }

      return new ItemExerciseSummaryBinding((MaterialCardView) rootView, cardExerciseSummary,
          layoutProgressMetrics, tvAverage, tvBest, tvBestLabel, tvExerciseName,
          tvLastAverageVelocity, tvLastWeightLabel, tvLatest, tvMetricName);
    }
    // Worked case: if tv_best_label and tv_latest are both absent, the first three lookups
    // succeed, the fourth sets id to R.id.tv_best_label and breaks out, so the message names
    // tv_best_label and tv_latest is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
