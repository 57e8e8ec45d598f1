/*
 * Binds the capture layout, rooted in a RelativeLayout, to four nested bindings for included
 * layouts, two Flow helpers, five ConstraintLayout groups and eight TextViews named as label,
 * value and unit sets. Either inflate overload hands its root to bind, which checks nineteen IDs
 * in a fixed order. For each include, bind finds a plain View and passes it to that layout's own
 * bind before moving on. If every lookup succeeds, the private constructor stores the results.
 * Otherwise the first missing ID is turned into its resource name and thrown.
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

public final class FragmentCaptureAvbtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three card fields hold bindings of included layouts, not views; each card's root view is
   * reached through its getRoot().
   */
  @NonNull
  public final LayoutTargetRepsBinding cardTargetReps;

  @NonNull
  public final LayoutTargetRomBinding cardTargetRom;

  @NonNull
  public final LayoutWeightBinding cardWeight;

  @NonNull
  public final Flow flow;

  @NonNull
  public final Flow flowRow;

  /**
   * The field name, its type LayoutCaptureExerciseDetailsBinding and its resource ID layout_common
   * all differ, so search the layout for layout_common.
   */
  @NonNull
  public final LayoutCaptureExerciseDetailsBinding layoutCommon;

  /**
   * The five ConstraintLayout groups are bound as containers, so a caller can act on a whole
   * group, for example its visibility, without touching each child text view.
   */
  @NonNull
  public final ConstraintLayout layoutLiveAngVel;

  @NonNull
  public final ConstraintLayout layoutLiveMetrics;

  @NonNull
  public final ConstraintLayout layoutLiveRepCount;

  @NonNull
  public final ConstraintLayout layoutLiveRom;

  @NonNull
  public final ConstraintLayout layoutSetup;

  /**
   * Eight text views make up three sets. Rep count has only a label and a value, while angular
   * velocity and range of motion each add a unit view.
   */
  @NonNull
  public final TextView textLiveAngVelLabel;

  @NonNull
  public final TextView textLiveAngVelUnit;

  @NonNull
  public final TextView textLiveAngVelValue;

  @NonNull
  public final TextView textLiveRepCountLabel;

  @NonNull
  public final TextView textLiveRepCountValue;

  @NonNull
  public final TextView textLiveRomLabel;

  @NonNull
  public final TextView textLiveRomUnit;

  @NonNull
  public final TextView textLiveRomValue;

  /**
   * Several parameters share a type (two Flow, five ConstraintLayout, eight TextView), so the
   * compiler cannot catch a swapped pair. The call in bind must keep this exact order.
   */
  private FragmentCaptureAvbtBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTargetRepsBinding cardTargetReps,
      @NonNull LayoutTargetRomBinding cardTargetRom, @NonNull LayoutWeightBinding cardWeight,
      @NonNull Flow flow, @NonNull Flow flowRow,
      @NonNull LayoutCaptureExerciseDetailsBinding layoutCommon,
      @NonNull ConstraintLayout layoutLiveAngVel, @NonNull ConstraintLayout layoutLiveMetrics,
      @NonNull ConstraintLayout layoutLiveRepCount, @NonNull ConstraintLayout layoutLiveRom,
      @NonNull ConstraintLayout layoutSetup, @NonNull TextView textLiveAngVelLabel,
      @NonNull TextView textLiveAngVelUnit, @NonNull TextView textLiveAngVelValue,
      @NonNull TextView textLiveRepCountLabel, @NonNull TextView textLiveRepCountValue,
      @NonNull TextView textLiveRomLabel, @NonNull TextView textLiveRomUnit,
      @NonNull TextView textLiveRomValue) {
    this.rootView = rootView;
    this.cardTargetReps = cardTargetReps;
    this.cardTargetRom = cardTargetRom;
    this.cardWeight = cardWeight;
    this.flow = flow;
    this.flowRow = flowRow;
    this.layoutCommon = layoutCommon;
    this.layoutLiveAngVel = layoutLiveAngVel;
    this.layoutLiveMetrics = layoutLiveMetrics;
    this.layoutLiveRepCount = layoutLiveRepCount;
    this.layoutLiveRom = layoutLiveRom;
    this.layoutSetup = layoutSetup;
    this.textLiveAngVelLabel = textLiveAngVelLabel;
    this.textLiveAngVelUnit = textLiveAngVelUnit;
    this.textLiveAngVelValue = textLiveAngVelValue;
    this.textLiveRepCountLabel = textLiveRepCountLabel;
    this.textLiveRepCountValue = textLiveRepCountValue;
    this.textLiveRomLabel = textLiveRomLabel;
    this.textLiveRomUnit = textLiveRomUnit;
    this.textLiveRomValue = textLiveRomValue;
  }

  /**
   * Returns the root typed as RelativeLayout, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureAvbtBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureAvbtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflate, since attaching makes inflate return parent instead of the
    // layout root that bind requires.
    View root = inflater.inflate(R.layout.fragment_capture_avbt, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureAvbtBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is assigned before each lookup, so when a lookup breaks out it holds the failing ID. With
    // several views absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.cardTargetReps;
      // Included layouts are found as plain Views and null-checked here, because only their own
      // binding classes know their child types.
      View cardTargetReps = ViewBindings.findChildViewById(rootView, id);
      if (cardTargetReps == null) {
        break missingId;
      }
      // The nested bind runs at once, so the included layout's lookups happen before cardTargetRom
      // is looked up.
      LayoutTargetRepsBinding binding_cardTargetReps = LayoutTargetRepsBinding.bind(cardTargetReps);

      id = R.id.cardTargetRom;
      View cardTargetRom = ViewBindings.findChildViewById(rootView, id);
      if (cardTargetRom == null) {
        break missingId;
      }
      // Same pattern as cardTargetReps: null-check the include, then bind it with its own class
      // before the next lookup.
      LayoutTargetRomBinding binding_cardTargetRom = LayoutTargetRomBinding.bind(cardTargetRom);

      id = R.id.cardWeight;
      View cardWeight = ViewBindings.findChildViewById(rootView, id);
      if (cardWeight == null) {
        break missingId;
      }
      // The weight card is bound through LayoutWeightBinding in the same position of the order,
      // before the two Flow lookups.
      LayoutWeightBinding binding_cardWeight = LayoutWeightBinding.bind(cardWeight);

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.flowRow;
      Flow flowRow = ViewBindings.findChildViewById(rootView, id);
      if (flowRow == null) {
        break missingId;
      }

      id = R.id.layout_common;
      View layoutCommon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommon == null) {
        break missingId;
      }
      // The details layout is bound here, after both Flows and before the five ConstraintLayout
      // groups.
      LayoutCaptureExerciseDetailsBinding binding_layoutCommon = LayoutCaptureExerciseDetailsBinding.bind(layoutCommon);

      id = R.id.layoutLiveAngVel;
      ConstraintLayout layoutLiveAngVel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveAngVel == null) {
        break missingId;
      }

      // This ID is snake_case (layout_live_metrics), unlike its neighbours layoutLiveAngVel and
      // layoutLiveRepCount.
      id = R.id.layout_live_metrics;
      ConstraintLayout layoutLiveMetrics = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveMetrics == null) {
        break missingId;
      }

      id = R.id.layoutLiveRepCount;
      ConstraintLayout layoutLiveRepCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveRepCount == null) {
        break missingId;
      }

      id = R.id.layoutLiveRom;
      ConstraintLayout layoutLiveRom = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveRom == null) {
        break missingId;
      }

      // Also snake_case (layout_setup), while the field is layoutSetup.
      id = R.id.layout_setup;
      ConstraintLayout layoutSetup = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetup == null) {
        break missingId;
      }

      id = R.id.textLiveAngVelLabel;
      TextView textLiveAngVelLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLiveAngVelLabel == null) {
        break missingId;
      }

      id = R.id.textLiveAngVelUnit;
      TextView textLiveAngVelUnit = ViewBindings.findChildViewById(rootView, id);
      if (textLiveAngVelUnit == null) {
        break missingId;
      }

      id = R.id.textLiveAngVelValue;
      TextView textLiveAngVelValue = ViewBindings.findChildViewById(rootView, id);
      if (textLiveAngVelValue == null) {
        break missingId;
      }

      id = R.id.textLiveRepCountLabel;
      TextView textLiveRepCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLiveRepCountLabel == null) {
        break missingId;
      }

      id = R.id.textLiveRepCountValue;
      TextView textLiveRepCountValue = ViewBindings.findChildViewById(rootView, id);
      if (textLiveRepCountValue == null) {
        break missingId;
      }

      id = R.id.textLiveRomLabel;
      TextView textLiveRomLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLiveRomLabel == null) {
        break missingId;
      }

      id = R.id.textLiveRomUnit;
      TextView textLiveRomUnit = ViewBindings.findChildViewById(rootView, id);
      if (textLiveRomUnit == null) {
        break missingId;
      }

      id = R.id.textLiveRomValue;
      TextView textLiveRomValue = ViewBindings.findChildViewById(rootView, id);
      if (textLiveRomValue == null) {
        break missingId;
      }

      // Reached only once all nineteen lookups succeed. The cast requires a RelativeLayout root,
      // otherwise ClassCastException.
      return new FragmentCaptureAvbtBinding((RelativeLayout) rootView, binding_cardTargetReps,
          binding_cardTargetRom, binding_cardWeight, flow, flowRow, binding_layoutCommon,
          layoutLiveAngVel, layoutLiveMetrics, layoutLiveRepCount, layoutLiveRom, layoutSetup,
          textLiveAngVelLabel, textLiveAngVelUnit, textLiveAngVelValue, textLiveRepCountLabel,
          textLiveRepCountValue, textLiveRomLabel, textLiveRomUnit, textLiveRomValue);
    }
    // The message uses the resource name, e.g. com.evrono.capture:id/textLiveRomValue, so
    // the missing view can be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing during bind makes a layout missing any required view fail immediately, not at a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
