/*
 * Exposes, from the capture screen, the actions of the home navigation graph. Every method passes
 * its arguments unchanged to the matching static method of NavGraphHomeDirections and returns that
 * action type. None adds any behaviour, so calling one here gives the same action as calling it on
 * NavGraphHomeDirections directly. The class holds no state and is used only through its static
 * methods.
 */
package com.evrono.capture.ui.home.exercisecapture.avbt;

import androidx.annotation.NonNull;

import com.evrono.capture.NavGraphHomeDirections;
import com.evrono.capture.NavGraphHomeDirections.ActionCaptureAvbt;
import com.evrono.capture.NavGraphHomeDirections.ActionCaptureBalance;
import com.evrono.capture.NavGraphHomeDirections.ActionCaptureInput;
import com.evrono.capture.NavGraphHomeDirections.ActionCaptureMobility;
import com.evrono.capture.NavGraphHomeDirections.ActionCaptureNordics;
import com.evrono.capture.NavGraphHomeDirections.ActionCaptureRepeated;
import com.evrono.capture.NavGraphHomeDirections.ActionCaptureSst;
import com.evrono.capture.NavGraphHomeDirections.ActionCaptureStandard;
import com.evrono.capture.NavGraphHomeDirections.ActionCaptureTiming;
import com.evrono.capture.NavGraphHomeDirections.ActionCaptureVbt;
import com.evrono.capture.NavGraphHomeDirections.ActionEditAthlete;
import com.evrono.capture.NavGraphHomeDirections.ActionGlobalExerciseInstructions;
import com.evrono.capture.NavGraphHomeDirections.ActionReview;
import com.evrono.capture.NavGraphHomeDirections.ActionUpdateMeasurement;
import com.evrono.capture.NavGraphHomeDirections.ActionViewProgress;

public class AvbtCaptureFragmentDirections {
  /**
   * The constructor is private because the class is only a holder for static factories.
   */
  private AvbtCaptureFragmentDirections() {
  }

  @NonNull
  public static ActionGlobalExerciseInstructions actionGlobalExerciseInstructions(
      @NonNull String exerciseId) {
    // Takes only the exercise id, like the capture actions below.
    return NavGraphHomeDirections.actionGlobalExerciseInstructions(exerciseId);
  }

  /**
   * Each capture action below takes only the exercise id and differs from the others just in its
   * action type.
   */
  @NonNull
  public static ActionCaptureAvbt actionCaptureAvbt(@NonNull String exerciseId) {
    return NavGraphHomeDirections.actionCaptureAvbt(exerciseId);
  }

  @NonNull
  public static ActionCaptureSst actionCaptureSst(@NonNull String exerciseId) {
    return NavGraphHomeDirections.actionCaptureSst(exerciseId);
  }

  @NonNull
  public static ActionCaptureNordics actionCaptureNordics(@NonNull String exerciseId) {
    return NavGraphHomeDirections.actionCaptureNordics(exerciseId);
  }

  @NonNull
  public static ActionCaptureTiming actionCaptureTiming(@NonNull String exerciseId) {
    return NavGraphHomeDirections.actionCaptureTiming(exerciseId);
  }

  @NonNull
  public static ActionCaptureBalance actionCaptureBalance(@NonNull String exerciseId) {
    return NavGraphHomeDirections.actionCaptureBalance(exerciseId);
  }

  @NonNull
  public static ActionCaptureMobility actionCaptureMobility(@NonNull String exerciseId) {
    return NavGraphHomeDirections.actionCaptureMobility(exerciseId);
  }

  @NonNull
  public static ActionCaptureStandard actionCaptureStandard(@NonNull String exerciseId) {
    return NavGraphHomeDirections.actionCaptureStandard(exerciseId);
  }

  @NonNull
  public static ActionCaptureVbt actionCaptureVbt(@NonNull String exerciseId) {
    return NavGraphHomeDirections.actionCaptureVbt(exerciseId);
  }

  @NonNull
  public static ActionCaptureInput actionCaptureInput(@NonNull String exerciseId) {
    return NavGraphHomeDirections.actionCaptureInput(exerciseId);
  }

  @NonNull
  public static ActionCaptureRepeated actionCaptureRepeated(@NonNull String exerciseId) {
    return NavGraphHomeDirections.actionCaptureRepeated(exerciseId);
  }

  @NonNull
  public static ActionViewProgress actionViewProgress(@NonNull String exerciseId) {
    // This action is also keyed by the exercise id alone.
    return NavGraphHomeDirections.actionViewProgress(exerciseId);
  }

  @NonNull
  public static ActionUpdateMeasurement actionUpdateMeasurement(@NonNull String exerciseId,
      @NonNull String measurementId) {
    // This action needs a measurement id alongside the exercise id, as actionReview does.
    return NavGraphHomeDirections.actionUpdateMeasurement(exerciseId, measurementId);
  }

  @NonNull
  public static ActionEditAthlete actionEditAthlete(@NonNull String athleteId) {
    // It is the only action here keyed by an athlete id instead of an exercise id.
    return NavGraphHomeDirections.actionEditAthlete(athleteId);
  }

  @NonNull
  public static ActionReview actionReview(@NonNull String exerciseId,
      @NonNull String measurementId) {
    // AvbtCaptureFragment.navigateToReview builds this same action through NavGraphHomeDirections
    // directly, passing the saved measurement id.
    return NavGraphHomeDirections.actionReview(exerciseId, measurementId);
  }
}
