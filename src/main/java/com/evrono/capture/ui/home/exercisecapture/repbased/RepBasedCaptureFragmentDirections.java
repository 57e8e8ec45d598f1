/*
 * Exposes, under this screen's name, the navigation actions defined globally in
 * NavGraphHomeDirections. Each static method passes its ids straight to the NavGraphHomeDirections
 * method of the same name and returns that action, so destinations and argument handling live
 * there. The private constructor prevents instances.
 */
package com.evrono.capture.ui.home.exercisecapture.repbased;

import androidx.annotation.NonNull;

import com.evrono.capture.NavGraphHomeDirections;

public class RepBasedCaptureFragmentDirections {
    /**
     * Only static members are used; this constructor is private so no instance is made.
     */
    private RepBasedCaptureFragmentDirections() {
    }

    /**
     * Each action takes the exercise id it needs; only actionUpdateMeasurement and actionReview
     * also take a measurement id, and actionEditAthlete takes an athlete id instead.
     */
    @NonNull
    public static NavGraphHomeDirections.ActionGlobalExerciseInstructions actionGlobalExerciseInstructions(
            @NonNull String exerciseId) {
        return NavGraphHomeDirections.actionGlobalExerciseInstructions(exerciseId);
    }

    /**
     * Nothing here checks ids for null; a null would go straight through to
     * NavGraphHomeDirections.
     */
    @NonNull
    public static NavGraphHomeDirections.ActionCaptureAvbt actionCaptureAvbt(
            @NonNull String exerciseId) {
        return NavGraphHomeDirections.actionCaptureAvbt(exerciseId);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionCaptureSst actionCaptureSst(
            @NonNull String exerciseId) {
        return NavGraphHomeDirections.actionCaptureSst(exerciseId);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionCaptureNordics actionCaptureNordics(
            @NonNull String exerciseId) {
        return NavGraphHomeDirections.actionCaptureNordics(exerciseId);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionCaptureTiming actionCaptureTiming(
            @NonNull String exerciseId) {
        return NavGraphHomeDirections.actionCaptureTiming(exerciseId);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionCaptureBalance actionCaptureBalance(
            @NonNull String exerciseId) {
        return NavGraphHomeDirections.actionCaptureBalance(exerciseId);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionCaptureMobility actionCaptureMobility(
            @NonNull String exerciseId) {
        return NavGraphHomeDirections.actionCaptureMobility(exerciseId);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionCaptureStandard actionCaptureStandard(
            @NonNull String exerciseId) {
        return NavGraphHomeDirections.actionCaptureStandard(exerciseId);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionCaptureVbt actionCaptureVbt(
            @NonNull String exerciseId) {
        return NavGraphHomeDirections.actionCaptureVbt(exerciseId);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionCaptureInput actionCaptureInput(
            @NonNull String exerciseId) {
        return NavGraphHomeDirections.actionCaptureInput(exerciseId);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionCaptureRepeated actionCaptureRepeated(
            @NonNull String exerciseId) {
        return NavGraphHomeDirections.actionCaptureRepeated(exerciseId);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionViewProgress actionViewProgress(
            @NonNull String exerciseId) {
        return NavGraphHomeDirections.actionViewProgress(exerciseId);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionUpdateMeasurement actionUpdateMeasurement(
            @NonNull String exerciseId, @NonNull String measurementId) {
        return NavGraphHomeDirections.actionUpdateMeasurement(exerciseId, measurementId);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionEditAthlete actionEditAthlete(
            @NonNull String athleteId) {
        return NavGraphHomeDirections.actionEditAthlete(athleteId);
    }

    /**
     * RepBasedCaptureFragment.navigateToReview calls NavGraphHomeDirections.actionReview directly
     * instead of this wrapper; both end at the same method.
     */
    @NonNull
    public static NavGraphHomeDirections.ActionReview actionReview(@NonNull String exerciseId,
                                                                   @NonNull String measurementId) {
        return NavGraphHomeDirections.actionReview(exerciseId, measurementId);
    }
}
