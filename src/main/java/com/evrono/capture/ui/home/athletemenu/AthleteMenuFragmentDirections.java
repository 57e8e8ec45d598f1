/*
 * Gives the athlete menu screen static factories for the home graph's navigation actions, and each
 * one returns whatever the matching NavGraphHomeDirections factory builds from the same arguments.
 * AthleteMenuFragment uses only actionEditAthlete, with a null id. The class holds no state, and
 * its factories have the same signatures as those for the athlete form screen.
 */
package com.evrono.capture.ui.home.athletemenu;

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

/**
 * Every method is a static pass-through, so changing an action's arguments means changing
 * NavGraphHomeDirections, not this class.
 */
public class AthleteMenuFragmentDirections {
  /**
   * The private constructor means the class cannot be instantiated.
   */
  private AthleteMenuFragmentDirections() {
  }

  @NonNull
  public static ActionGlobalExerciseInstructions actionGlobalExerciseInstructions(
      @NonNull String athleteId) {
    // This forwards athleteId unchanged, and the @NonNull annotation marks null as outside the
    // contract.
    return NavGraphHomeDirections.actionGlobalExerciseInstructions(athleteId);
  }

  @NonNull
  public static ActionCaptureAvbt actionCaptureAvbt(@NonNull String athleteId) {
    // The capture factories below all take one athlete id, and each returns its own action type.
    return NavGraphHomeDirections.actionCaptureAvbt(athleteId);
  }

  @NonNull
  public static ActionCaptureSst actionCaptureSst(@NonNull String athleteId) {
    return NavGraphHomeDirections.actionCaptureSst(athleteId);
  }

  @NonNull
  public static ActionCaptureNordics actionCaptureNordics(@NonNull String athleteId) {
    return NavGraphHomeDirections.actionCaptureNordics(athleteId);
  }

  @NonNull
  public static ActionCaptureTiming actionCaptureTiming(@NonNull String athleteId) {
    return NavGraphHomeDirections.actionCaptureTiming(athleteId);
  }

  @NonNull
  public static ActionCaptureBalance actionCaptureBalance(@NonNull String athleteId) {
    return NavGraphHomeDirections.actionCaptureBalance(athleteId);
  }

  @NonNull
  public static ActionCaptureMobility actionCaptureMobility(@NonNull String athleteId) {
    return NavGraphHomeDirections.actionCaptureMobility(athleteId);
  }

  @NonNull
  public static ActionCaptureStandard actionCaptureStandard(@NonNull String athleteId) {
    return NavGraphHomeDirections.actionCaptureStandard(athleteId);
  }

  @NonNull
  public static ActionCaptureVbt actionCaptureVbt(@NonNull String athleteId) {
    return NavGraphHomeDirections.actionCaptureVbt(athleteId);
  }

  @NonNull
  public static ActionCaptureInput actionCaptureInput(@NonNull String athleteId) {
    return NavGraphHomeDirections.actionCaptureInput(athleteId);
  }

  @NonNull
  public static ActionCaptureRepeated actionCaptureRepeated(@NonNull String athleteId) {
    return NavGraphHomeDirections.actionCaptureRepeated(athleteId);
  }

  @NonNull
  public static ActionViewProgress actionViewProgress(@NonNull String athleteId) {
    return NavGraphHomeDirections.actionViewProgress(athleteId);
  }

  @NonNull
  public static ActionUpdateMeasurement actionUpdateMeasurement(@NonNull String athleteId,
      @NonNull String measurementId) {
    // Both ids are Strings, so the athlete id must come first and the measurement id second. The
    // compiler cannot catch a swap.
    return NavGraphHomeDirections.actionUpdateMeasurement(athleteId, measurementId);
  }

  @NonNull
  public static ActionEditAthlete actionEditAthlete(@Nullable String athleteId) {
    // The parameter is @Nullable, and AthleteMenuFragment's add button and empty-state card pass
    // null here.
    return NavGraphHomeDirections.actionEditAthlete(athleteId);
  }

  @NonNull
  public static ActionReview actionReview(@NonNull String athleteId, @NonNull String sessionId) {
    // The athlete id comes first and the session id second, and both are forwarded unchanged.
    return NavGraphHomeDirections.actionReview(athleteId, sessionId);
  }
}
