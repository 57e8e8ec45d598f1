/*
 * Binds the fragment_capture_mobility layout: four included layouts held as nested bindings
 * (auto-stop card, exercise details, record button, summary), three constraint containers, and the
 * textLiveRom label, unit and value text views. Either inflate overload ends in bind. bind
 * resolves ten ids in a fixed order, binds each include as soon as it is found, and throws for the
 * first missing id. The private constructor is reached only from bind, so every field of a
 * returned instance is non-null and final.
 */
package com.evrono.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrono.capture.R;

public final class FragmentCaptureMobilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as LayoutAutostopBinding, not a View, so the card's inner views are reached through its
   * fields and its getRoot.
   */
  @NonNull
  public final LayoutAutostopBinding cardAutoStop;

  @NonNull
  public final LayoutCaptureExerciseDetailsBinding layoutExerciseDetails;

  @NonNull
  public final ConstraintLayout layoutLiveMetrics;

  @NonNull
  public final ConstraintLayout layoutLiveRom;

  /**
   * Nested binding for the included record-button layout; like the other three includes, it is
   * bound inside bind before this object is built.
   */
  @NonNull
  public final LayoutCaptureRecordButtonBinding layoutRecordButton;

  @NonNull
  public final ConstraintLayout layoutSetup;

  @NonNull
  public final LayoutExerciseSummaryBinding layoutSummary;

  @NonNull
  public final TextView textLiveRomLabel;

  @NonNull
  public final TextView textLiveRomUnit;

  @NonNull
  public final TextView textLiveRomValue;

  /**
   * Takes bindings for the four includes and plain views for the rest. Since only bind calls it,
   * each argument has already passed a null check.
   */
  private FragmentCaptureMobilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAutostopBinding cardAutoStop,
      @NonNull LayoutCaptureExerciseDetailsBinding layoutExerciseDetails,
      @NonNull ConstraintLayout layoutLiveMetrics, @NonNull ConstraintLayout layoutLiveRom,
      @NonNull LayoutCaptureRecordButtonBinding layoutRecordButton,
      @NonNull ConstraintLayout layoutSetup, @NonNull LayoutExerciseSummaryBinding layoutSummary,
      @NonNull TextView textLiveRomLabel, @NonNull TextView textLiveRomUnit,
      @NonNull TextView textLiveRomValue) {
    this.rootView = rootView;
    this.cardAutoStop = cardAutoStop;
    this.layoutExerciseDetails = layoutExerciseDetails;
    this.layoutLiveMetrics = layoutLiveMetrics;
    this.layoutLiveRom = layoutLiveRom;
    this.layoutRecordButton = layoutRecordButton;
    this.layoutSetup = layoutSetup;
    this.layoutSummary = layoutSummary;
    this.textLiveRomLabel = textLiveRomLabel;
    this.textLiveRomUnit = textLiveRomUnit;
    this.textLiveRomValue = textLiveRomValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureMobilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureMobilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's root rather than the
    // parent; a non-null parent still provides its layout params.
    View root = inflater.inflate(R.layout.fragment_capture_mobility, parent, false);
    if (attachToParent) {
      // Attaching requires parent to be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureMobilityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardAutoStop;
      // An include is fetched as a plain View and wrapped afterwards. If it is missing, the break
      // happens before its nested bind runs.
      View cardAutoStop = ViewBindings.findChildViewById(rootView, id);
      if (cardAutoStop == null) {
        break missingId;
      }
      // Binding the include here means any exception from LayoutAutostopBinding.bind is raised
      // before the remaining nine lookups.
      LayoutAutostopBinding binding_cardAutoStop = LayoutAutostopBinding.bind(cardAutoStop);

      id = R.id.layoutExerciseDetails;
      View layoutExerciseDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutExerciseDetails == null) {
        break missingId;
      }
      LayoutCaptureExerciseDetailsBinding binding_layoutExerciseDetails = LayoutCaptureExerciseDetailsBinding.bind(layoutExerciseDetails);

      id = R.id.layout_live_metrics;
      ConstraintLayout layoutLiveMetrics = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveMetrics == null) {
        break missingId;
      }

      id = R.id.layoutLiveRom;
      // The view with this id must be a ConstraintLayout; a view of any other type throws
      // ClassCastException at this assignment rather than breaking out.
      ConstraintLayout layoutLiveRom = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveRom == null) {
        break missingId;
      }

      id = R.id.layoutRecordButton;
      View layoutRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordButton == null) {
        break missingId;
      }
      LayoutCaptureRecordButtonBinding binding_layoutRecordButton = LayoutCaptureRecordButtonBinding.bind(layoutRecordButton);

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
      LayoutExerciseSummaryBinding binding_layoutSummary = LayoutExerciseSummaryBinding.bind(layoutSummary);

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

      // The cast requires rootView to be a ConstraintLayout, and it runs only after every lookup
      // and nested bind has succeeded.
      return new FragmentCaptureMobilityBinding((ConstraintLayout) rootView, binding_cardAutoStop,
          binding_layoutExerciseDetails, layoutLiveMetrics, layoutLiveRom,
          binding_layoutRecordButton, layoutSetup, binding_layoutSummary, textLiveRomLabel,
          textLiveRomUnit, textLiveRomValue);
    }
    // id holds the first id that failed, and getResourceName gives its full name, for example one
    // ending in id/textLiveRomUnit if that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
