/*
 * Binds the fragment_capture_repbased layout: the target-reps card and the summary, both includes
 * held as nested bindings, two constraint containers and the live rep-count text view. inflate
 * hands the root to bind. bind checks five ids in order, binds each include as soon as it is
 * found, and throws for the first missing id. An instance exists only with all five fields
 * non-null.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrono.capture.R;

public final class FragmentCaptureRepbasedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTargetRepsBinding cardTargetReps;

  @NonNull
  public final ConstraintLayout layoutLiveMetrics;

  @NonNull
  public final ConstraintLayout layoutSetup;

  /**
   * Nested binding for the included summary layout, the same binding type the mobility screen uses
   * for its summary.
   */
  @NonNull
  public final LayoutExerciseSummaryBinding layoutSummary;

  @NonNull
  public final TextView tvLiveRepCount;

  private FragmentCaptureRepbasedBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTargetRepsBinding cardTargetReps,
      @NonNull ConstraintLayout layoutLiveMetrics, @NonNull ConstraintLayout layoutSetup,
      @NonNull LayoutExerciseSummaryBinding layoutSummary, @NonNull TextView tvLiveRepCount) {
    this.rootView = rootView;
    this.cardTargetReps = cardTargetReps;
    this.layoutLiveMetrics = layoutLiveMetrics;
    this.layoutSetup = layoutSetup;
    this.layoutSummary = layoutSummary;
    this.tvLiveRepCount = tvLiveRepCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureRepbasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureRepbasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; a non-null parent still
    // gives it layout params.
    View root = inflater.inflate(R.layout.fragment_capture_repbased, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureRepbasedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_target_reps;
      View cardTargetReps = ViewBindings.findChildViewById(rootView, id);
      if (cardTargetReps == null) {
        break missingId;
      }
      LayoutTargetRepsBinding binding_cardTargetReps = LayoutTargetRepsBinding.bind(cardTargetReps);

      id = R.id.layout_live_metrics;
      ConstraintLayout layoutLiveMetrics = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveMetrics == null) {
        break missingId;
      }

      id = R.id.layout_setup;
      ConstraintLayout layoutSetup = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetup == null) {
        break missingId;
      }

      id = R.id.layoutSummary;
      View layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }
      // The summary is bound before the rep-count lookup, so an exception from its nested bind is
      // raised first.
      LayoutExerciseSummaryBinding binding_layoutSummary = LayoutExerciseSummaryBinding.bind(layoutSummary);

      id = R.id.tv_live_rep_count;
      TextView tvLiveRepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRepCount == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; another type throws ClassCastException here once all
      // lookups have passed.
      return new FragmentCaptureRepbasedBinding((RelativeLayout) rootView, binding_cardTargetReps,
          layoutLiveMetrics, layoutSetup, binding_layoutSummary, tvLiveRepCount);
    }
    // Turns the failed id into its resource name, such as one ending in id/tv_live_rep_count, so
    // the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
