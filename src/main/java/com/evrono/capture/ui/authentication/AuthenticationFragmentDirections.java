/*
 * Gives static factory methods for the navigation actions available from the sign-in destination.
 * One method builds the login-success action as an ActionOnlyNavDirections with no arguments.
 * Every other method passes its arguments unchanged to the matching NavGraphHomeDirections
 * factory, so the global actions of that graph can also be reached through this class. The results
 * are handed to NavController.navigate, as navigateToHomeScreen does.
 */
package com.evrono.capture.ui.authentication;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.evrono.capture.NavGraphHomeDirections;
import com.evrono.capture.R;

public class AuthenticationFragmentDirections {
  /**
   * Private, so the class is only used through its static methods.
   */
  private AuthenticationFragmentDirections() {
  }

  public static NavDirections actionLoginSucess() {
    // Carries only the action id R.id.action_login_sucess and no arguments; the destination and
    // any pop behaviour come from that action in the navigation graph.
    return new ActionOnlyNavDirections(R.id.action_login_sucess);
  }

  /**
   * Delegates with the same exerciseId; the return type is the one NavGraphHomeDirections defines
   * for this action.
   */
  public static NavGraphHomeDirections.ActionGlobalExerciseInstructions actionGlobalExerciseInstructions(String exerciseId) {
    return NavGraphHomeDirections.actionGlobalExerciseInstructions(exerciseId);
  }

  public static NavGraphHomeDirections.ActionCaptureAvbt actionCaptureAvbt(String exerciseId) {
    return NavGraphHomeDirections.actionCaptureAvbt(exerciseId);
  }

  public static NavGraphHomeDirections.ActionCaptureSst actionCaptureSst(String exerciseId) {
    return NavGraphHomeDirections.actionCaptureSst(exerciseId);
  }

  public static NavGraphHomeDirections.ActionCaptureNordics actionCaptureNordics(String exerciseId) {
    return NavGraphHomeDirections.actionCaptureNordics(exerciseId);
  }

  public static NavGraphHomeDirections.ActionCaptureTiming actionCaptureTiming(String exerciseId) {
    return NavGraphHomeDirections.actionCaptureTiming(exerciseId);
  }

  public static NavGraphHomeDirections.ActionCaptureBalance actionCaptureBalance(String exerciseId) {
    return NavGraphHomeDirections.actionCaptureBalance(exerciseId);
  }

  public static NavGraphHomeDirections.ActionCaptureMobility actionCaptureMobility(String exerciseId) {
    return NavGraphHomeDirections.actionCaptureMobility(exerciseId);
  }

  public static NavGraphHomeDirections.ActionCaptureStandard actionCaptureStandard(String exerciseId) {
    return NavGraphHomeDirections.actionCaptureStandard(exerciseId);
  }

  public static NavGraphHomeDirections.ActionCaptureVbt actionCaptureVbt(String exerciseId) {
    return NavGraphHomeDirections.actionCaptureVbt(exerciseId);
  }

  public static NavGraphHomeDirections.ActionCaptureInput actionCaptureInput(String exerciseId) {
    return NavGraphHomeDirections.actionCaptureInput(exerciseId);
  }

  public static NavGraphHomeDirections.ActionCaptureRepeated actionCaptureRepeated(String exerciseId) {
    return NavGraphHomeDirections.actionCaptureRepeated(exerciseId);
  }

  public static NavGraphHomeDirections.ActionViewProgress actionViewProgress(String exerciseId) {
    return NavGraphHomeDirections.actionViewProgress(exerciseId);
  }

  /**
   * Takes two ids and passes them to NavGraphHomeDirections in the same order.
   */
  public static NavGraphHomeDirections.ActionUpdateMeasurement actionUpdateMeasurement(String exerciseId,
      String measurementId) {
    return NavGraphHomeDirections.actionUpdateMeasurement(exerciseId, measurementId);
  }

  public static NavGraphHomeDirections.ActionEditAthlete actionEditAthlete(String exerciseId) {
    return NavGraphHomeDirections.actionEditAthlete(exerciseId);
  }

  /**
   * captureIds is a single String and is passed through as given.
   */
  public static NavGraphHomeDirections.ActionReview actionReview(String captureSessionId, String captureIds) {
    return NavGraphHomeDirections.actionReview(captureSessionId, captureIds);
  }
}
