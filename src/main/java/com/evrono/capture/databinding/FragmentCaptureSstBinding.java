/*
 * Wraps the inflated fragment_capture_sst layout, whose root is a RelativeLayout, and holds a
 * typed, final reference to each required child view so callers need no findViewById calls. Either
 * inflate overload leads to bind, which looks up every child by id in a fixed order and binds the
 * three included sub-layouts through their own binding classes. Only when every lookup succeeds
 * does bind call the private constructor. If any lookup comes back null, bind stops and throws, so
 * a returned instance has every field set. Fields are assigned once and never reassigned, so one
 * instance stays tied to one view tree.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrono.capture.R;

public final class FragmentCaptureSstBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the view passed to bind, cast to RelativeLayout, so a layout
   * whose root is another type fails at that cast with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a View. bind passes the found child to LayoutTargetRepsBinding.bind, so
   * the inner views are reached through this object, and any failure inside that call propagates
   * out of bind unchanged.
   */
  @NonNull
  public final LayoutTargetRepsBinding cardTargetReps;

  @NonNull
  public final LayoutWeightBinding cardWeight;

  /**
   * Held as a Flow helper from the constraint layout library. bind fetches it through the generic
   * lookup, with no explicit cast.
   */
  @NonNull
  public final Flow flowRow;

  @NonNull
  public final LayoutCaptureExerciseDetailsBinding layoutCommon;

  @NonNull
  public final ConstraintLayout layoutLiveMetrics;

  @NonNull
  public final ConstraintLayout layoutLivePeakVel;

  @NonNull
  public final ConstraintLayout layoutLiveRepCount;

  @NonNull
  public final ConstraintLayout layoutSetup;

  @NonNull
  public final TextView textLivePeakLabel;

  @NonNull
  public final TextView textLivePeakUnit;

  @NonNull
  public final TextView textLivePeakValue;

  @NonNull
  public final TextView textLiveRepCountLabel;

  @NonNull
  public final TextView textLiveRepCountTotal;

  @NonNull
  public final TextView textLiveRepCountValue;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Each argument is
   * stored as given.
   */
  private FragmentCaptureSstBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTargetRepsBinding cardTargetReps, @NonNull LayoutWeightBinding cardWeight,
      @NonNull Flow flowRow, @NonNull LayoutCaptureExerciseDetailsBinding layoutCommon,
      @NonNull ConstraintLayout layoutLiveMetrics, @NonNull ConstraintLayout layoutLivePeakVel,
      @NonNull ConstraintLayout layoutLiveRepCount, @NonNull ConstraintLayout layoutSetup,
      @NonNull TextView textLivePeakLabel, @NonNull TextView textLivePeakUnit,
      @NonNull TextView textLivePeakValue, @NonNull TextView textLiveRepCountLabel,
      @NonNull TextView textLiveRepCountTotal, @NonNull TextView textLiveRepCountValue) {
    this.rootView = rootView;
    this.cardTargetReps = cardTargetReps;
    this.cardWeight = cardWeight;
    this.flowRow = flowRow;
    this.layoutCommon = layoutCommon;
    this.layoutLiveMetrics = layoutLiveMetrics;
    this.layoutLivePeakVel = layoutLivePeakVel;
    this.layoutLiveRepCount = layoutLiveRepCount;
    this.layoutSetup = layoutSetup;
    this.textLivePeakLabel = textLivePeakLabel;
    this.textLivePeakUnit = textLivePeakUnit;
    this.textLivePeakValue = textLivePeakValue;
    this.textLiveRepCountLabel = textLiveRepCountLabel;
    this.textLiveRepCountTotal = textLiveRepCountTotal;
    this.textLiveRepCountValue = textLiveRepCountValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureSstBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root receives no layout params from a
    // parent. Callers that need them use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureSstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but always with attach set to false, so the parent can build the
    // root's layout params without the view being added yet. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_capture_sst, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind fails, the inflated root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureSstBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block. Every successful path returns from inside it, so reaching the code after it
    // means some lookup failed and id still holds the failing id.
    missingId: {
      // Lookups run in this order and the first null ends the search. For example, if both
      // cardWeight and textLivePeakUnit were absent, the exception would name only cardWeight.
      id = R.id.cardTargetReps;
      View cardTargetReps = ViewBindings.findChildViewById(rootView, id);
      if (cardTargetReps == null) {
        break missingId;
      }
      // Reached only after cardTargetReps was found, so the nested bind never receives null.
      LayoutTargetRepsBinding binding_cardTargetReps = LayoutTargetRepsBinding.bind(cardTargetReps);

      id = R.id.cardWeight;
      View cardWeight = ViewBindings.findChildViewById(rootView, id);
      if (cardWeight == null) {
        break missingId;
      }
      LayoutWeightBinding binding_cardWeight = LayoutWeightBinding.bind(cardWeight);

      id = R.id.flowRow;
      // No cast appears because the lookup's generic return type is inferred from the Flow
      // variable. A view of another type under this id would still fail here with a
      // ClassCastException.
      Flow flowRow = ViewBindings.findChildViewById(rootView, id);
      if (flowRow == null) {
        break missingId;
      }

      id = R.id.layout_common;
      View layoutCommon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommon == null) {
        break missingId;
      }
      LayoutCaptureExerciseDetailsBinding binding_layoutCommon = LayoutCaptureExerciseDetailsBinding.bind(layoutCommon);

      id = R.id.layout_live_metrics;
      // The explicit cast means a view of the wrong class under this id throws ClassCastException
      // rather than taking the missing-view path.
      ConstraintLayout layoutLiveMetrics = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveMetrics == null) {
        break missingId;
      }

      id = R.id.layoutLivePeakVel;
      ConstraintLayout layoutLivePeakVel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLivePeakVel == null) {
        break missingId;
      }

      id = R.id.layoutLiveRepCount;
      ConstraintLayout layoutLiveRepCount = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveRepCount == null) {
        break missingId;
      }

      id = R.id.layout_setup;
      ConstraintLayout layoutSetup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSetup == null) {
        break missingId;
      }

      id = R.id.textLivePeakLabel;
      TextView textLivePeakLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLivePeakLabel == null) {
        break missingId;
      }

      id = R.id.textLivePeakUnit;
      TextView textLivePeakUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLivePeakUnit == null) {
        break missingId;
      }

      id = R.id.textLivePeakValue;
      TextView textLivePeakValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLivePeakValue == null) {
        break missingId;
      }

      id = R.id.textLiveRepCountLabel;
      TextView textLiveRepCountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLiveRepCountLabel == null) {
        break missingId;
      }

      id = R.id.textLiveRepCountTotal;
      TextView textLiveRepCountTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLiveRepCountTotal == null) {
        break missingId;
      }

      id = R.id.textLiveRepCountValue;
      TextView textLiveRepCountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLiveRepCountValue == null) {
        break missingId;
      }

      // Every reference is non-null by now. The root cast requires the layout root to be a
      // RelativeLayout.
      return new FragmentCaptureSstBinding((RelativeLayout) rootView, binding_cardTargetReps,
          binding_cardWeight, flowRow, binding_layoutCommon, layoutLiveMetrics,
          layoutLivePeakVel, layoutLiveRepCount, layoutSetup, textLivePeakLabel, textLivePeakUnit,
          textLivePeakValue, textLiveRepCountLabel, textLiveRepCountTotal, textLiveRepCountValue);
    }
    // getResourceName turns the integer id into its full resource name for the message. If these
    // resources do not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch binding failures
    // must expect that type rather than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
