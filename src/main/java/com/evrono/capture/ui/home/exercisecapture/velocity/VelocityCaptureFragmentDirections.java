/*
 * Exposes the navigation actions shared across the home graph for the velocity capture screen.
 * Each static method passes its arguments unchanged to the matching NavGraphHomeDirections factory
 * and returns that action. Most actions take only an exercise id; update-measurement and review
 * also take a measurement id. The class holds no state and cannot be instantiated, so callers use
 * only the static methods.
 */
package com.evrono.capture.ui.home.exercisecapture.velocity;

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

public class VelocityCaptureFragmentDirections {
  /**
   * Private, so the class cannot be created and only the static factories are usable.
   */
  private VelocityCaptureFragmentDirections() {
  }

  @NonNull
  public static ActionGlobalExerciseInstructions actionGlobalExerciseInstructions(
      @NonNull String exerciseId) {
    // Every method here follows this pattern: it adds no logic of its own and returns the home
    // graph's action object directly.
    return NavGraphHomeDirections.actionGlobalExerciseInstructions(exerciseId);
  }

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
    return NavGraphHomeDirections.actionViewProgress(exerciseId);
  }

  @NonNull
  public static ActionUpdateMeasurement actionUpdateMeasurement(@NonNull String exerciseId,
      @NonNull String measurementId) {
    return NavGraphHomeDirections.actionUpdateMeasurement(exerciseId, measurementId);
  }

  @NonNull
  public static ActionEditAthlete actionEditAthlete(@NonNull String exerciseId) {
    return NavGraphHomeDirections.actionEditAthlete(exerciseId);
  }

  @NonNull
  public static ActionReview actionReview(@NonNull String exerciseId,
      @NonNull String measurementId) {
    return NavGraphHomeDirections.actionReview(exerciseId, measurementId);
  }
}
