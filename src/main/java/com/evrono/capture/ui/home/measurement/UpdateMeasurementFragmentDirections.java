/*
 * Lists the navigation actions available from the update-measurement screen. Each one is a static
 * factory that passes its ids unchanged to the matching global action in NavGraphHomeDirections
 * and returns that action object. The class holds no state, and its private constructor keeps it
 * from being instantiated.
 */
package com.evrono.capture.ui.home.measurement;

import androidx.annotation.NonNull;

import com.evrono.capture.NavGraphHomeDirections;

public class UpdateMeasurementFragmentDirections {
	private UpdateMeasurementFragmentDirections() {
	}

	@NonNull
	public static NavGraphHomeDirections.ActionGlobalExerciseInstructions actionGlobalExerciseInstructions(@NonNull String exerciseId) {
		return NavGraphHomeDirections.actionGlobalExerciseInstructions(exerciseId);
	}

	@NonNull
	public static NavGraphHomeDirections.ActionCaptureAvbt actionCaptureAvbt(@NonNull String exerciseId) {
		return NavGraphHomeDirections.actionCaptureAvbt(exerciseId);
	}

	@NonNull
	public static NavGraphHomeDirections.ActionCaptureSst actionCaptureSst(@NonNull String exerciseId) {
		return NavGraphHomeDirections.actionCaptureSst(exerciseId);
	}

	@NonNull
	public static NavGraphHomeDirections.ActionCaptureNordics actionCaptureNordics(@NonNull String exerciseId) {
		return NavGraphHomeDirections.actionCaptureNordics(exerciseId);
	}

	@NonNull
	public static NavGraphHomeDirections.ActionCaptureTiming actionCaptureTiming(@NonNull String exerciseId) {
		return NavGraphHomeDirections.actionCaptureTiming(exerciseId);
	}

	@NonNull
	public static NavGraphHomeDirections.ActionCaptureBalance actionCaptureBalance(@NonNull String exerciseId) {
		return NavGraphHomeDirections.actionCaptureBalance(exerciseId);
	}

	@NonNull
	public static NavGraphHomeDirections.ActionCaptureMobility actionCaptureMobility(@NonNull String exerciseId) {
		return NavGraphHomeDirections.actionCaptureMobility(exerciseId);
	}

	@NonNull
	public static NavGraphHomeDirections.ActionCaptureStandard actionCaptureStandard(@NonNull String exerciseId) {
		return NavGraphHomeDirections.actionCaptureStandard(exerciseId);
	}

	@NonNull
	public static NavGraphHomeDirections.ActionCaptureVbt actionCaptureVbt(@NonNull String exerciseId) {
		return NavGraphHomeDirections.actionCaptureVbt(exerciseId);
	}

	@NonNull
	public static NavGraphHomeDirections.ActionCaptureInput actionCaptureInput(@NonNull String exerciseId) {
		return NavGraphHomeDirections.actionCaptureInput(exerciseId);
	}

	@NonNull
	public static NavGraphHomeDirections.ActionCaptureRepeated actionCaptureRepeated(@NonNull String exerciseId) {
		return NavGraphHomeDirections.actionCaptureRepeated(exerciseId);
	}

	@NonNull
	public static NavGraphHomeDirections.ActionViewProgress actionViewProgress(@NonNull String athleteId) {
		return NavGraphHomeDirections.actionViewProgress(athleteId);
	}

	@NonNull
	public static NavGraphHomeDirections.ActionUpdateMeasurement actionUpdateMeasurement(@NonNull String measurementId,
			@NonNull String exerciseId) {
		return NavGraphHomeDirections.actionUpdateMeasurement(measurementId, exerciseId);
	}

	@NonNull
	public static NavGraphHomeDirections.ActionEditAthlete actionEditAthlete(@NonNull String athleteId) {
		return NavGraphHomeDirections.actionEditAthlete(athleteId);
	}

	@NonNull
	public static NavGraphHomeDirections.ActionReview actionReview(@NonNull String exerciseId,
			@NonNull String athleteId) {
		return NavGraphHomeDirections.actionReview(exerciseId, athleteId);
	}
}
