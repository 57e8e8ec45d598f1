/*
 * Gives the settings destination the home graph's global navigation actions by forwarding each
 * call to NavGraphHomeDirections with the same arguments. Each method returns that class's action
 * object unchanged, so destinations and argument handling are defined there and not here. Update
 * measurement and review take a measurement id after the first id, and the other actions take only
 * one id.
 */
package com.evrono.capture.ui.home.settings;

import androidx.annotation.Nullable;

import com.evrono.capture.NavGraphHomeDirections;

public class SettingsFragmentDirections {
  /**
   * The private constructor prevents instances; the class only holds static forwarders.
   */
  private SettingsFragmentDirections() {
  }

  public static NavGraphHomeDirections.ActionGlobalExerciseInstructions actionGlobalExerciseInstructions(
      @Nullable String id) {
    // The ids are nullable here, so a null is passed on as it is, and any check on it happens
    // inside the action.
    return NavGraphHomeDirections.actionGlobalExerciseInstructions(id);
  }

  public static NavGraphHomeDirections.ActionCaptureAvbt actionCaptureAvbt(@Nullable String id) {
    return NavGraphHomeDirections.actionCaptureAvbt(id);
  }

  public static NavGraphHomeDirections.ActionCaptureSst actionCaptureSst(@Nullable String id) {
    return NavGraphHomeDirections.actionCaptureSst(id);
  }

  public static NavGraphHomeDirections.ActionCaptureNordics actionCaptureNordics(
      @Nullable String id) {
    return NavGraphHomeDirections.actionCaptureNordics(id);
  }

  public static NavGraphHomeDirections.ActionCaptureTiming actionCaptureTiming(
      @Nullable String id) {
    return NavGraphHomeDirections.actionCaptureTiming(id);
  }

  public static NavGraphHomeDirections.ActionCaptureBalance actionCaptureBalance(
      @Nullable String id) {
    return NavGraphHomeDirections.actionCaptureBalance(id);
  }

  public static NavGraphHomeDirections.ActionCaptureMobility actionCaptureMobility(
      @Nullable String id) {
    return NavGraphHomeDirections.actionCaptureMobility(id);
  }

  public static NavGraphHomeDirections.ActionCaptureStandard actionCaptureStandard(
      @Nullable String id) {
    return NavGraphHomeDirections.actionCaptureStandard(id);
  }

  public static NavGraphHomeDirections.ActionCaptureVbt actionCaptureVbt(@Nullable String id) {
    return NavGraphHomeDirections.actionCaptureVbt(id);
  }

  public static NavGraphHomeDirections.ActionCaptureInput actionCaptureInput(@Nullable String id) {
    return NavGraphHomeDirections.actionCaptureInput(id);
  }

  public static NavGraphHomeDirections.ActionCaptureRepeated actionCaptureRepeated(
      @Nullable String id) {
    return NavGraphHomeDirections.actionCaptureRepeated(id);
  }

  public static NavGraphHomeDirections.ActionViewProgress actionViewProgress(@Nullable String id) {
    return NavGraphHomeDirections.actionViewProgress(id);
  }

  public static NavGraphHomeDirections.ActionUpdateMeasurement actionUpdateMeasurement(
      @Nullable String id, @Nullable String measurementId) {
    // The order is the first id and then the measurement id, the same as NavGraphHomeDirections;
    // swapping them would pass each value under the other argument's name.
    return NavGraphHomeDirections.actionUpdateMeasurement(id, measurementId);
  }

  public static NavGraphHomeDirections.ActionEditAthlete actionEditAthlete(@Nullable String id) {
    return NavGraphHomeDirections.actionEditAthlete(id);
  }

  public static NavGraphHomeDirections.ActionReview actionReview(@Nullable String id,
      @Nullable String measurementId) {
    return NavGraphHomeDirections.actionReview(id, measurementId);
  }
}
