/*
 * Gives this fragment typed factories for navigation actions, and every method forwards its
 * arguments unchanged to the matching NavGraphHomeDirections factory. Routes and argument types
 * are therefore defined there, not here. The fragment's navigateToCapture chooses among the
 * capture factories by measurement type and passes each one the exercise id. The class keeps no
 * state, so calls can come in any order.
 */
package com.evrono.capture.ui.home.exercisemenu;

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

public class ExerciseMenuFragmentDirections {
  /**
   * The private constructor keeps the class static-only.
   */
  private ExerciseMenuFragmentDirections() {
  }

  /**
   * Opens the instructions for one exercise, keyed only by its id.
   */
  @NonNull
  public static ActionGlobalExerciseInstructions actionGlobalExerciseInstructions(
      String exerciseId) {
    return NavGraphHomeDirections.actionGlobalExerciseInstructions(exerciseId);
  }

  @NonNull
  public static ActionCaptureAvbt actionCaptureAvbt(String exerciseId) {
    return NavGraphHomeDirections.actionCaptureAvbt(exerciseId);
  }

  @NonNull
  public static ActionCaptureSst actionCaptureSst(String exerciseId) {
    return NavGraphHomeDirections.actionCaptureSst(exerciseId);
  }

  @NonNull
  public static ActionCaptureNordics actionCaptureNordics(String exerciseId) {
    return NavGraphHomeDirections.actionCaptureNordics(exerciseId);
  }

  @NonNull
  public static ActionCaptureTiming actionCaptureTiming(String exerciseId) {
    return NavGraphHomeDirections.actionCaptureTiming(exerciseId);
  }

  /**
   * Target for both BalanceEntity and StabilityEntity measurements in navigateToCapture.
   */
  @NonNull
  public static ActionCaptureBalance actionCaptureBalance(String exerciseId) {
    return NavGraphHomeDirections.actionCaptureBalance(exerciseId);
  }

  @NonNull
  public static ActionCaptureMobility actionCaptureMobility(String exerciseId) {
    return NavGraphHomeDirections.actionCaptureMobility(exerciseId);
  }

  /**
   * Target for JumpEntity measurements in navigateToCapture.
   */
  @NonNull
  public static ActionCaptureStandard actionCaptureStandard(String exerciseId) {
    return NavGraphHomeDirections.actionCaptureStandard(exerciseId);
  }

  @NonNull
  public static ActionCaptureVbt actionCaptureVbt(String exerciseId) {
    return NavGraphHomeDirections.actionCaptureVbt(exerciseId);
  }

  @NonNull
  public static ActionCaptureInput actionCaptureInput(String exerciseId) {
    return NavGraphHomeDirections.actionCaptureInput(exerciseId);
  }

  /**
   * Target for both RepeatedJumpsTestEntity and ContactTestEntity measurements in
   * navigateToCapture.
   */
  @NonNull
  public static ActionCaptureRepeated actionCaptureRepeated(String exerciseId) {
    return NavGraphHomeDirections.actionCaptureRepeated(exerciseId);
  }

  /**
   * Progress view keyed by exercise id only, with no measurement id.
   */
  @NonNull
  public static ActionViewProgress actionViewProgress(String exerciseId) {
    return NavGraphHomeDirections.actionViewProgress(exerciseId);
  }

  /**
   * Both parameters are Strings, so passing the measurement id first still compiles; the order
   * must be exercise id, then measurement id.
   */
  @NonNull
  public static ActionUpdateMeasurement actionUpdateMeasurement(String exerciseId,
      String measurementId) {
    return NavGraphHomeDirections.actionUpdateMeasurement(exerciseId, measurementId);
  }

  /**
   * Takes an athlete id, unlike the other factories here, which are all keyed by exercise id.
   */
  @NonNull
  public static ActionEditAthlete actionEditAthlete(String athleteId) {
    return NavGraphHomeDirections.actionEditAthlete(athleteId);
  }

  /**
   * Uses the same exercise-then-measurement order as actionUpdateMeasurement, with the same risk
   * of swapped Strings compiling.
   */
  @NonNull
  public static ActionReview actionReview(String exerciseId, String measurementId) {
    return NavGraphHomeDirections.actionReview(exerciseId, measurementId);
  }
}
