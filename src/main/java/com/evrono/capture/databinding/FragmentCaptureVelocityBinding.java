/*
 * Wraps the inflated fragment_capture_velocity layout, whose root is a RelativeLayout. It exposes
 * four included card and detail layouts as nested bindings, plus the container layouts and
 * TextViews of its live-metrics area. Both inflate overloads end in bind, which searches for each
 * required child by id in a fixed order and binds each include right after finding it. Everything
 * goes to the private constructor only when no lookup fails. Fields are final and set once there,
 * so callers can read them without null checks. A missing child ends bind with a
 * NullPointerException that names the first absent id.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrono.capture.R;

public final class FragmentCaptureVelocityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built from the view found at R.id.card_target_reps. Its own views are reached
   * through this object; no View field here holds that view.
   */
  @NonNull
  public final LayoutTargetRepsBinding cardTargetReps;

  /**
   * Bound right after its view is found, so a failure inside LayoutTargetVelocityBinding.bind
   * propagates before the weight lookup and the later lookups run.
   */
  @NonNull
  public final LayoutTargetVelocityBinding cardTargetVelocity;

  @NonNull
  public final LayoutWeightBinding cardWeight;

  @NonNull
  public final LayoutCaptureExerciseDetailsBinding layoutCommon;

  /**
   * Plain view references start here. From this field on, bind only casts and null-checks, with no
   * further nested binds.
   */
  @NonNull
  public final ConstraintLayout layoutLiveMetrics;

  /**
   * A LinearLayout, not a ConstraintLayout. bind casts to this class, so the view under
   * R.id.layout_mean_velocity must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutMeanVelocity;

  @NonNull
  public final LinearLayout layoutPeakVelocity;

  @NonNull
  public final LinearLayout layoutRepCount;

  @NonNull
  public final ConstraintLayout layoutSetup;

  @NonNull
  public final TextView tvMeanVelocity;

  @NonNull
  public final TextView tvMeanVelocityLabel;

  @NonNull
  public final TextView tvMeanVelocityUnit;

  @NonNull
  public final TextView tvPeakVelLabel;

  @NonNull
  public final TextView tvPeakVelocity;

  @NonNull
  public final TextView tvPeakVelocityUnit;

  @NonNull
  public final TextView tvRepCount;

  @NonNull
  public final TextView tvRepCountLabel;

  /**
   * Private, and reached only from bind once every lookup has produced a non-null view. Arguments
   * are stored in the same order as the fields are declared.
   */
  private FragmentCaptureVelocityBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTargetRepsBinding cardTargetReps,
      @NonNull LayoutTargetVelocityBinding cardTargetVelocity,
      @NonNull LayoutWeightBinding cardWeight,
      @NonNull LayoutCaptureExerciseDetailsBinding layoutCommon,
      @NonNull ConstraintLayout layoutLiveMetrics, @NonNull LinearLayout layoutMeanVelocity,
      @NonNull LinearLayout layoutPeakVelocity, @NonNull LinearLayout layoutRepCount,
      @NonNull ConstraintLayout layoutSetup, @NonNull TextView tvMeanVelocity,
      @NonNull TextView tvMeanVelocityLabel, @NonNull TextView tvMeanVelocityUnit,
      @NonNull TextView tvPeakVelLabel, @NonNull TextView tvPeakVelocity,
      @NonNull TextView tvPeakVelocityUnit, @NonNull TextView tvRepCount,
      @NonNull TextView tvRepCountLabel) {
    this.rootView = rootView;
    this.cardTargetReps = cardTargetReps;
    this.cardTargetVelocity = cardTargetVelocity;
    this.cardWeight = cardWeight;
    this.layoutCommon = layoutCommon;
    this.layoutLiveMetrics = layoutLiveMetrics;
    this.layoutMeanVelocity = layoutMeanVelocity;
    this.layoutPeakVelocity = layoutPeakVelocity;
    this.layoutRepCount = layoutRepCount;
    this.layoutSetup = layoutSetup;
    this.tvMeanVelocity = tvMeanVelocity;
    this.tvMeanVelocityLabel = tvMeanVelocityLabel;
    this.tvMeanVelocityUnit = tvMeanVelocityUnit;
    this.tvPeakVelLabel = tvPeakVelLabel;
    this.tvPeakVelocity = tvPeakVelocity;
    this.tvPeakVelocityUnit = tvPeakVelocityUnit;
    this.tvRepCount = tvRepCount;
    this.tvRepCountLabel = tvRepCountLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureVelocityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no parent-derived layout params. Use the
    // three-argument form to supply a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureVelocityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only informs layout params. Attaching happens
    // through addView below.
    View root = inflater.inflate(R.layout.fragment_capture_velocity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after any addView, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureVelocityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every successful path returns inside this block. Control reaches the code after it only
    // through a break, with id holding the failing lookup's id.
    missingId: {
      // Lookups follow this order. If card_weight and tv_rep_count were both missing, id would be
      // R.id.card_weight at the break, and only that name would be reported.
      id = R.id.card_target_reps;
      View cardTargetReps = ViewBindings.findChildViewById(rootView, id);
      if (cardTargetReps == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind never receives null.
      LayoutTargetRepsBinding binding_cardTargetReps = LayoutTargetRepsBinding.bind(cardTargetReps);

      id = R.id.card_target_velocity;
      View cardTargetVelocity = ViewBindings.findChildViewById(rootView, id);
      if (cardTargetVelocity == null) {
        break missingId;
      }
      LayoutTargetVelocityBinding binding_cardTargetVelocity = LayoutTargetVelocityBinding.bind(cardTargetVelocity);

      id = R.id.card_weight;
      View cardWeight = ViewBindings.findChildViewById(rootView, id);
      if (cardWeight == null) {
        break missingId;
      }
      LayoutWeightBinding binding_cardWeight = LayoutWeightBinding.bind(cardWeight);

      id = R.id.layout_common;
      View layoutCommon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommon == null) {
        break missingId;
      }
      LayoutCaptureExerciseDetailsBinding binding_layoutCommon = LayoutCaptureExerciseDetailsBinding.bind(layoutCommon);

      id = R.id.layout_live_metrics;
      ConstraintLayout layoutLiveMetrics = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveMetrics == null) {
        break missingId;
      }

      id = R.id.layout_mean_velocity;
      LinearLayout layoutMeanVelocity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMeanVelocity == null) {
        break missingId;
      }

      id = R.id.layout_peak_velocity;
      LinearLayout layoutPeakVelocity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPeakVelocity == null) {
        break missingId;
      }

      id = R.id.layout_rep_count;
      LinearLayout layoutRepCount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRepCount == null) {
        break missingId;
      }

      id = R.id.layout_setup;
      ConstraintLayout layoutSetup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSetup == null) {
        break missingId;
      }

      id = R.id.tv_mean_velocity;
      TextView tvMeanVelocity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeanVelocity == null) {
        break missingId;
      }

      id = R.id.tv_mean_velocity_label;
      TextView tvMeanVelocityLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeanVelocityLabel == null) {
        break missingId;
      }

      id = R.id.tv_mean_velocity_unit;
      TextView tvMeanVelocityUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeanVelocityUnit == null) {
        break missingId;
      }

      id = R.id.tv_peak_vel_label;
      TextView tvPeakVelLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeakVelLabel == null) {
        break missingId;
      }

      id = R.id.tv_peak_velocity;
      TextView tvPeakVelocity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeakVelocity == null) {
        break missingId;
      }

      id = R.id.tv_peak_velocity_unit;
      TextView tvPeakVelocityUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeakVelocityUnit == null) {
        break missingId;
      }

      id = R.id.tv_rep_count;
      TextView tvRepCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRepCount == null) {
        break missingId;
      }

      id = R.id.tv_rep_count_label;
      TextView tvRepCountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRepCountLabel == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's root must be a RelativeLayout.
      return new FragmentCaptureVelocityBinding((RelativeLayout) rootView, binding_cardTargetReps,
          binding_cardTargetVelocity, binding_cardWeight, binding_layoutCommon, layoutLiveMetrics,
          layoutMeanVelocity, layoutPeakVelocity, layoutRepCount, layoutSetup, tvMeanVelocity,
          tvMeanVelocityLabel, tvMeanVelocityUnit, tvPeakVelLabel, tvPeakVelocity,
          tvPeakVelocityUnit, tvRepCount, tvRepCountLabel);
    }
    // Resolves the integer id to its resource name for the message. If these resources do not know
    // the id, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers see a missing view as that type, not as a
    // layout or resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
