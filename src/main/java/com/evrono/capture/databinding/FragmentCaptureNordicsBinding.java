/*
 * Binds the fragment_capture_nordics layout: the target-reps card included through
 * LayoutTargetRepsBinding, linear and constraint containers, and text views for angle of failure,
 * duration and rep count. inflate leads into bind, which resolves nine ids in order and throws
 * naming the first one missing. Only bind builds an instance, so all fields are set and non-null.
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

public final class FragmentCaptureNordicsBinding implements ViewBinding {
  /**
   * The RelativeLayout root that bind was given; getRoot returns it with this narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included target-reps card; its inner views are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutTargetRepsBinding cardTargetReps;

  @NonNull
  public final LinearLayout layoutAngleOfFailure;

  /**
   * Unlike the field of the same name in the balance binding, this layout_duration is a plain
   * LinearLayout, so there is no nested binding to go through.
   */
  @NonNull
  public final LinearLayout layoutDuration;

  @NonNull
  public final ConstraintLayout layoutLiveMetrics;

  @NonNull
  public final LinearLayout layoutRepCount;

  @NonNull
  public final ConstraintLayout layoutSetup;

  @NonNull
  public final TextView tvAngleOfFailure;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvRepCount;

  private FragmentCaptureNordicsBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTargetRepsBinding cardTargetReps,
      @NonNull LinearLayout layoutAngleOfFailure, @NonNull LinearLayout layoutDuration,
      @NonNull ConstraintLayout layoutLiveMetrics, @NonNull LinearLayout layoutRepCount,
      @NonNull ConstraintLayout layoutSetup, @NonNull TextView tvAngleOfFailure,
      @NonNull TextView tvDuration, @NonNull TextView tvRepCount) {
    this.rootView = rootView;
    this.cardTargetReps = cardTargetReps;
    this.layoutAngleOfFailure = layoutAngleOfFailure;
    this.layoutDuration = layoutDuration;
    this.layoutLiveMetrics = layoutLiveMetrics;
    this.layoutRepCount = layoutRepCount;
    this.layoutSetup = layoutSetup;
    this.tvAngleOfFailure = tvAngleOfFailure;
    this.tvDuration = tvDuration;
    this.tvRepCount = tvRepCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureNordicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureNordicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_capture_nordics, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureNordicsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_target_reps;
      View cardTargetReps = ViewBindings.findChildViewById(rootView, id);
      if (cardTargetReps == null) {
        break missingId;
      }
      // The card is bound as soon as it is found, so any exception from its nested bind comes
      // before the eight lookups that follow.
      LayoutTargetRepsBinding binding_cardTargetReps = LayoutTargetRepsBinding.bind(cardTargetReps);

      id = R.id.layout_angle_of_failure;
      LinearLayout layoutAngleOfFailure = ViewBindings.findChildViewById(rootView, id);
      if (layoutAngleOfFailure == null) {
        break missingId;
      }

      id = R.id.layout_duration;
      // A view with this id that is not a LinearLayout throws ClassCastException at this
      // assignment instead of breaking out.
      LinearLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.layout_live_metrics;
      ConstraintLayout layoutLiveMetrics = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveMetrics == null) {
        break missingId;
      }

      id = R.id.layout_rep_count;
      LinearLayout layoutRepCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepCount == null) {
        break missingId;
      }

      id = R.id.layout_setup;
      ConstraintLayout layoutSetup = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetup == null) {
        break missingId;
      }

      id = R.id.tv_angle_of_failure;
      TextView tvAngleOfFailure = ViewBindings.findChildViewById(rootView, id);
      if (tvAngleOfFailure == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_rep_count;
      TextView tvRepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRepCount == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other type fails here after all nine lookups
      // have succeeded.
      return new FragmentCaptureNordicsBinding((RelativeLayout) rootView, binding_cardTargetReps,
          layoutAngleOfFailure, layoutDuration, layoutLiveMetrics, layoutRepCount, layoutSetup,
          tvAngleOfFailure, tvDuration, tvRepCount);
    }
    // id still names the lookup that failed, and getResourceName turns it into a readable name
    // ending in id/ and the entry, such as id/tv_rep_count.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, thrown as NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
