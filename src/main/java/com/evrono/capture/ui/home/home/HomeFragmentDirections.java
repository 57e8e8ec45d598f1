/*
 * Supplies static builders for the home screen in this package to create home-graph navigation
 * actions. Each method passes its arguments unchanged to the NavGraphHomeDirections method of the
 * same name and returns that result. Callers here therefore get the same action objects that the
 * graph-level class produces. No state is kept, so the order of calls does not matter.
 */
package com.evrono.capture.ui.home.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrono.capture.NavGraphHomeDirections;

public class HomeFragmentDirections {
  /**
   * The private constructor blocks instantiation, since every member of this class is static.
   */
  private HomeFragmentDirections() {
  }

  @NonNull
  public static NavGraphHomeDirections.ActionGlobalExerciseInstructions actionGlobalExerciseInstructions(
      @NonNull String versionId) {
    return NavGraphHomeDirections.actionGlobalExerciseInstructions(versionId);
  }

  /**
   * The capture actions from here down each take a single nullable session id and differ only in
   * which NavGraphHomeDirections action they return.
   */
  @NonNull
  public static NavGraphHomeDirections.ActionCaptureAvbt actionCaptureAvbt(
      @Nullable String sessionId) {
    return NavGraphHomeDirections.actionCaptureAvbt(sessionId);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionCaptureSst actionCaptureSst(
      @Nullable String sessionId) {
    return NavGraphHomeDirections.actionCaptureSst(sessionId);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionCaptureNordics actionCaptureNordics(
      @Nullable String sessionId) {
    return NavGraphHomeDirections.actionCaptureNordics(sessionId);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionCaptureTiming actionCaptureTiming(
      @Nullable String sessionId) {
    return NavGraphHomeDirections.actionCaptureTiming(sessionId);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionCaptureBalance actionCaptureBalance(
      @Nullable String sessionId) {
    return NavGraphHomeDirections.actionCaptureBalance(sessionId);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionCaptureMobility actionCaptureMobility(
      @Nullable String sessionId) {
    return NavGraphHomeDirections.actionCaptureMobility(sessionId);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionCaptureStandard actionCaptureStandard(
      @Nullable String sessionId) {
    return NavGraphHomeDirections.actionCaptureStandard(sessionId);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionCaptureVbt actionCaptureVbt(
      @Nullable String sessionId) {
    return NavGraphHomeDirections.actionCaptureVbt(sessionId);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionCaptureInput actionCaptureInput(
      @Nullable String sessionId) {
    return NavGraphHomeDirections.actionCaptureInput(sessionId);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionCaptureRepeated actionCaptureRepeated(
      @Nullable String sessionId) {
    return NavGraphHomeDirections.actionCaptureRepeated(sessionId);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionViewProgress actionViewProgress(
      @Nullable String sessionId) {
    return NavGraphHomeDirections.actionViewProgress(sessionId);
  }

  /**
   * Both arguments may be null and go through in the same order, versionId then testId.
   */
  @NonNull
  public static NavGraphHomeDirections.ActionUpdateMeasurement actionUpdateMeasurement(
      @Nullable String versionId, @Nullable String testId) {
    return NavGraphHomeDirections.actionUpdateMeasurement(versionId, testId);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionEditAthlete actionEditAthlete(
      @NonNull String athleteId) {
    return NavGraphHomeDirections.actionEditAthlete(athleteId);
  }

  /**
   * sessionId comes first and athleteId second. Swapping two String arguments would still compile,
   * so call sites must keep this order.
   */
  @NonNull
  public static NavGraphHomeDirections.ActionReview actionReview(@Nullable String sessionId,
      @Nullable String athleteId) {
    return NavGraphHomeDirections.actionReview(sessionId, athleteId);
  }
}
