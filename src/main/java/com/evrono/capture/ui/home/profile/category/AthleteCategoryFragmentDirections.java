/*
 * Supplies navigation directions that start from the athlete category screen. One nested action
 * carries an exerciseId argument to the exercise progress destination. The other methods forward
 * to the shared NavGraphHomeDirections actions with the same arguments. Callers pass the returned
 * NavDirections to a NavController, which reads getActionId and getArguments.
 */
package com.evrono.capture.ui.home.profile.category;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evrono.capture.NavGraphHomeDirections;
import com.evrono.capture.R;

import java.util.HashMap;

public class AthleteCategoryFragmentDirections {
    /**
     * Private, so the class is used only through its static methods.
     */
    private AthleteCategoryFragmentDirections() {
    }

    /**
     * Unlike actionViewProgress, which forwards to a NavGraphHomeDirections action, this one uses
     * this screen's own action id.
     */
    public static ActionProfileCategoryToProfileExerciseProgress actionProfileCategoryToProfileExerciseProgress(
            @NonNull String exerciseId) {
        return new ActionProfileCategoryToProfileExerciseProgress(exerciseId);
    }

    /**
     * This and each method below delegate to NavGraphHomeDirections, so their action ids and
     * argument handling come from that class.
     */
    public static NavGraphHomeDirections.ActionGlobalExerciseInstructions actionGlobalExerciseInstructions(@NonNull String exerciseId) {

        return NavGraphHomeDirections.actionGlobalExerciseInstructions(exerciseId);
    }

    public static NavGraphHomeDirections.ActionCaptureAvbt actionCaptureAvbt(@NonNull String exerciseId) {

        return NavGraphHomeDirections.actionCaptureAvbt(exerciseId);
    }

    public static NavGraphHomeDirections.ActionCaptureSst actionCaptureSst(@NonNull String exerciseId) {

        return NavGraphHomeDirections.actionCaptureSst(exerciseId);
    }

    public static NavGraphHomeDirections.ActionCaptureNordics actionCaptureNordics(@NonNull String exerciseId) {

        return NavGraphHomeDirections.actionCaptureNordics(exerciseId);
    }

    public static NavGraphHomeDirections.ActionCaptureTiming actionCaptureTiming(@NonNull String exerciseId) {

        return NavGraphHomeDirections.actionCaptureTiming(exerciseId);
    }

    public static NavGraphHomeDirections.ActionCaptureBalance actionCaptureBalance(@NonNull String exerciseId) {

        return NavGraphHomeDirections.actionCaptureBalance(exerciseId);
    }

    public static NavGraphHomeDirections.ActionCaptureMobility actionCaptureMobility(@NonNull String exerciseId) {

        return NavGraphHomeDirections.actionCaptureMobility(exerciseId);
    }

    public static NavGraphHomeDirections.ActionCaptureStandard actionCaptureStandard(@NonNull String exerciseId) {

        return NavGraphHomeDirections.actionCaptureStandard(exerciseId);
    }

    public static NavGraphHomeDirections.ActionCaptureVbt actionCaptureVbt(@NonNull String exerciseId) {

        return NavGraphHomeDirections.actionCaptureVbt(exerciseId);
    }

    public static NavGraphHomeDirections.ActionCaptureInput actionCaptureInput(@NonNull String exerciseId) {

        return NavGraphHomeDirections.actionCaptureInput(exerciseId);
    }

    public static NavGraphHomeDirections.ActionCaptureRepeated actionCaptureRepeated(@NonNull String exerciseId) {

        return NavGraphHomeDirections.actionCaptureRepeated(exerciseId);
    }

    public static NavGraphHomeDirections.ActionViewProgress actionViewProgress(@NonNull String exerciseId) {

        return NavGraphHomeDirections.actionViewProgress(exerciseId);
    }

    /**
     * Takes two arguments and passes them on in the same order, tag then sessionId.
     */
    public static NavGraphHomeDirections.ActionUpdateMeasurement actionUpdateMeasurement(@NonNull String tag, @NonNull String sessionId) {

        return NavGraphHomeDirections.actionUpdateMeasurement(tag, sessionId);
    }

    public static NavGraphHomeDirections.ActionEditAthlete actionEditAthlete(@NonNull String athleteId) {

        return NavGraphHomeDirections.actionEditAthlete(athleteId);
    }

    public static NavGraphHomeDirections.ActionReview actionReview(@NonNull String exerciseId, @NonNull String sessionId) {

        return NavGraphHomeDirections.actionReview(exerciseId, sessionId);
    }

    public static class ActionProfileCategoryToProfileExerciseProgress implements NavDirections {
        /**
         * Raw map keyed by argument name. Both the constructor and the setter reject null, so it
         * always holds a non-null exerciseId once the action is built.
         */
        private final HashMap arguments = new HashMap();

        private ActionProfileCategoryToProfileExerciseProgress(@NonNull String exerciseId) {
            // The @NonNull annotation alone does not stop a null at runtime, so this check throws
            // IllegalArgumentException.
            if (exerciseId == null) {
                throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("exerciseId", exerciseId);
        }

        /**
         * Replaces the stored id and returns this, so calls can be chained.
         */
        public ActionProfileCategoryToProfileExerciseProgress setExerciseId(@NonNull String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changing the returned Bundle does not touch
            // this action's map.
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("exerciseId")) {
                __outArguments.putString("exerciseId", (String) this.arguments.get("exerciseId"));
            }

            return __outArguments;
        }

        public String getExerciseId() {
            return (String) this.arguments.get("exerciseId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                AthleteCategoryFragmentDirections.ActionProfileCategoryToProfileExerciseProgress that = (AthleteCategoryFragmentDirections.ActionProfileCategoryToProfileExerciseProgress) object;
                // Equal only when both hold equal exerciseIds and share the action id; a null id
                // on one side matches only a null on the other.
                if (this.arguments.containsKey("exerciseId") != that.arguments.containsKey("exerciseId")) {
                    return false;
                } else {
                    if (this.getExerciseId() != null) {
                        if (!this.getExerciseId().equals(that.getExerciseId())) return false;
                    } else if (that.getExerciseId() != null) return false;

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Mixes the id's hash and the action id with the usual 31 multiplier, which gives 31 *
            // (31 + h) + actionId for an id hash h, so equal actions hash alike.
            int result = 1;
            result = 31 * result + (this.getExerciseId() != null ? this.getExerciseId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Produces text such as
            // ActionProfileCategoryToProfileExerciseProgress(actionId=<id>){exerciseId=<exerciseId>}.
            return "ActionProfileCategoryToProfileExerciseProgress(actionId=" + this.getActionId() + "){exerciseId=" + this.getExerciseId() + "}";
        }

        @Override
        public int getActionId() {
            // Resource id the navigation graph defines for this action; equals and hashCode both
            // include it.
            return R.id.action_profile_category_to_profile_exercise_progress;
        }
    }
}
