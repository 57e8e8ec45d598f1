/*
 * Static factories for the navigation actions reachable from the leaderboard screen. Each method
 * passes its arguments unchanged to the method of the same name on NavGraphHomeDirections and
 * returns that action, so every route here is a global action of the home graph.
 */
package com.evrono.capture.ui.home.leaderboard;

import androidx.annotation.NonNull;

import com.evrono.capture.NavGraphHomeDirections;

public class LeaderboardFragmentDirections {
  /**
   * Private so the class serves only as a holder for its static factories.
   */
  private LeaderboardFragmentDirections() {
  }

  /**
   * The id string is passed on as the single argument of the exercise instructions action.
   */
  @NonNull
  public static NavGraphHomeDirections.ActionGlobalExerciseInstructions actionGlobalExerciseInstructions(
      @NonNull String id) {
    return NavGraphHomeDirections.actionGlobalExerciseInstructions(id);
  }

  /**
   * Each capture factory takes one address string and forwards it unchanged; the capture factories
   * differ only in which action type they return.
   */
  @NonNull
  public static NavGraphHomeDirections.ActionCaptureAvbt actionCaptureAvbt(@NonNull String address) {
    return NavGraphHomeDirections.actionCaptureAvbt(address);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionCaptureSst actionCaptureSst(@NonNull String address) {
    return NavGraphHomeDirections.actionCaptureSst(address);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionCaptureNordics actionCaptureNordics(@NonNull String address) {
    return NavGraphHomeDirections.actionCaptureNordics(address);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionCaptureTiming actionCaptureTiming(@NonNull String address) {
    return NavGraphHomeDirections.actionCaptureTiming(address);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionCaptureBalance actionCaptureBalance(@NonNull String address) {
    return NavGraphHomeDirections.actionCaptureBalance(address);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionCaptureMobility actionCaptureMobility(@NonNull String address) {
    return NavGraphHomeDirections.actionCaptureMobility(address);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionCaptureStandard actionCaptureStandard(@NonNull String address) {
    return NavGraphHomeDirections.actionCaptureStandard(address);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionCaptureVbt actionCaptureVbt(@NonNull String address) {
    return NavGraphHomeDirections.actionCaptureVbt(address);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionCaptureInput actionCaptureInput(@NonNull String address) {
    return NavGraphHomeDirections.actionCaptureInput(address);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionCaptureRepeated actionCaptureRepeated(@NonNull String address) {
    return NavGraphHomeDirections.actionCaptureRepeated(address);
  }

  /**
   * Takes only the athlete id, forwarded as is to the progress action.
   */
  @NonNull
  public static NavGraphHomeDirections.ActionViewProgress actionViewProgress(@NonNull String athleteId) {
    return NavGraphHomeDirections.actionViewProgress(athleteId);
  }

  /**
   * Arguments are forwarded in the same order, athlete id first and name second, so swapping them
   * here would swap them at the destination.
   */
  @NonNull
  public static NavGraphHomeDirections.ActionUpdateMeasurement actionUpdateMeasurement(@NonNull String athleteId,
      @NonNull String athleteName) {
    return NavGraphHomeDirections.actionUpdateMeasurement(athleteId, athleteName);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionEditAthlete actionEditAthlete(@NonNull String athleteId) {
    return NavGraphHomeDirections.actionEditAthlete(athleteId);
  }

  /**
   * Forwards the athlete id then the exercise id to the review action, keeping that order.
   */
  @NonNull
  public static NavGraphHomeDirections.ActionReview actionReview(@NonNull String athleteId, @NonNull String exerciseId) {
    return NavGraphHomeDirections.actionReview(athleteId, exerciseId);
  }
}
