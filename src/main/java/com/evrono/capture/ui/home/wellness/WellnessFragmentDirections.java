/*
 * Exposes, under the wellness screen's name, the navigation actions it can start: each static
 * method passes its arguments unchanged to the matching NavGraphHomeDirections method and returns
 * that result. No action is defined here, so this class's targets and arguments always match the
 * home graph's.
 */
package com.evrono.capture.ui.home.wellness;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class WellnessFragmentDirections {
  /**
   * The private constructor keeps the class as a holder of static methods only.
   */
  private WellnessFragmentDirections() {
  }

  /**
   * exerciseId may be null; it is passed straight through to the home graph action.
   */
  public static ActionGlobalExerciseInstructions actionGlobalExerciseInstructions(
      @Nullable String exerciseId) {
    return NavGraphHomeDirections.actionGlobalExerciseInstructions(exerciseId);
  }

  /**
   * Each capture action takes only a non-null session id, which selects the session to capture
   * into.
   */
  public static ActionCaptureAvbt actionCaptureAvbt(@NonNull String sessionId) {
    return NavGraphHomeDirections.actionCaptureAvbt(sessionId);
  }

  public static ActionCaptureSst actionCaptureSst(@NonNull String sessionId) {
    return NavGraphHomeDirections.actionCaptureSst(sessionId);
  }

  public static ActionCaptureNordics actionCaptureNordics(@NonNull String sessionId) {
    return NavGraphHomeDirections.actionCaptureNordics(sessionId);
  }

  public static ActionCaptureTiming actionCaptureTiming(@NonNull String sessionId) {
    return NavGraphHomeDirections.actionCaptureTiming(sessionId);
  }

  public static ActionCaptureBalance actionCaptureBalance(@NonNull String sessionId) {
    return NavGraphHomeDirections.actionCaptureBalance(sessionId);
  }

  public static ActionCaptureMobility actionCaptureMobility(@NonNull String sessionId) {
    return NavGraphHomeDirections.actionCaptureMobility(sessionId);
  }

  public static ActionCaptureStandard actionCaptureStandard(@NonNull String sessionId) {
    return NavGraphHomeDirections.actionCaptureStandard(sessionId);
  }

  public static ActionCaptureVbt actionCaptureVbt(@NonNull String sessionId) {
    return NavGraphHomeDirections.actionCaptureVbt(sessionId);
  }

  public static ActionCaptureInput actionCaptureInput(@NonNull String sessionId) {
    return NavGraphHomeDirections.actionCaptureInput(sessionId);
  }

  public static ActionCaptureRepeated actionCaptureRepeated(@NonNull String sessionId) {
    return NavGraphHomeDirections.actionCaptureRepeated(sessionId);
  }

  /**
   * Takes the athlete id, not a session id, unlike the capture actions above.
   */
  public static ActionViewProgress actionViewProgress(@NonNull String athleteId) {
    return NavGraphHomeDirections.actionViewProgress(athleteId);
  }

  /**
   * measurementId may be null while sessionId may not; the argument order matches
   * NavGraphHomeDirections.actionUpdateMeasurement.
   */
  public static ActionUpdateMeasurement actionUpdateMeasurement(@Nullable String measurementId,
      @NonNull String sessionId) {
    return NavGraphHomeDirections.actionUpdateMeasurement(measurementId, sessionId);
  }

  /**
   * Requires the athlete id to edit, passed unchanged.
   */
  public static ActionEditAthlete actionEditAthlete(@NonNull String athleteId) {
    return NavGraphHomeDirections.actionEditAthlete(athleteId);
  }

  /**
   * referringFragmentId is optional and may be null; sessionId is required.
   */
  public static ActionReview actionReview(@NonNull String sessionId,
      @Nullable String referringFragmentId) {
    return NavGraphHomeDirections.actionReview(sessionId, referringFragmentId);
  }
}
