/*
 * Lists the navigation actions that can be started from the SST capture screen. The class has no
 * state and no instances. Each static method forwards its arguments to the method of the same name
 * on NavGraphHomeDirections and returns that action unchanged, so every action here is one defined
 * on the home navigation graph. The same NavDirections come out whichever of the two classes is
 * called. Callers hand the result to a NavController, as SstCaptureFragment does for the review
 * action.
 */
package com.evrono.capture.ui.home.exercisecapture.sst;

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

public class SstCaptureFragmentDirections {
    /**
     * Private so the class is used only through its static methods.
     */
    private SstCaptureFragmentDirections() {
    }

    @NonNull
    public static ActionGlobalExerciseInstructions actionGlobalExerciseInstructions(
        @NonNull String exerciseId) {
        return NavGraphHomeDirections.actionGlobalExerciseInstructions(exerciseId);
    }

    /**
     * From here through actionCaptureRepeated, each capture action takes just the exercise id and
     * differs only in which capture screen the returned action names; this one leads to a screen
     * of the same kind as the current one.
     */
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

    /**
     * Keyed by the exercise id alone, like the capture actions.
     */
    @NonNull
    public static ActionViewProgress actionViewProgress(@NonNull String exerciseId) {
        return NavGraphHomeDirections.actionViewProgress(exerciseId);
    }

    /**
     * Needs both the exercise id and the id of the measurement to update, in that order.
     */
    @NonNull
    public static ActionUpdateMeasurement actionUpdateMeasurement(@NonNull String exerciseId,
        @NonNull String measurementId) {
        return NavGraphHomeDirections.actionUpdateMeasurement(exerciseId, measurementId);
    }

    /**
     * The only action here keyed by an athlete id instead of an exercise id.
     */
    @NonNull
    public static ActionEditAthlete actionEditAthlete(@NonNull String athleteId) {
        return NavGraphHomeDirections.actionEditAthlete(athleteId);
    }

    /**
     * Same action the SST fragment builds after saving, with the exercise id first and the new
     * measurement id second. Both are Strings, so swapping them still compiles but points the
     * review at the wrong ids.
     */
    @NonNull
    public static ActionReview actionReview(@NonNull String exerciseId,
        @NonNull String measurementId) {
        return NavGraphHomeDirections.actionReview(exerciseId, measurementId);
    }
}
