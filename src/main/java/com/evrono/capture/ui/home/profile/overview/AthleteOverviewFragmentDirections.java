/*
 * Builds typed navigation actions that leave the profile overview. One action goes to the category
 * selection screen and carries a category name; the rest pass through to the global home-graph
 * actions unchanged. The category action keeps its argument in a map, rejects null both when built
 * and in its setter, and copies the value into a Bundle when navigation asks for arguments. Two
 * actions are equal when they hold equal categories and the same action id, and hashCode uses the
 * same two values.
 */
package com.evrono.capture.ui.home.profile.overview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evrono.capture.NavGraphHomeDirections;
import com.evrono.capture.R;

import java.util.HashMap;

public class AthleteOverviewFragmentDirections {
    /**
     * The constructor is private, so the class is used only through its static factories.
     */
    private AthleteOverviewFragmentDirections() {
    }

    @NonNull
    public static ActionProfileCategorySelect actionProfileCategorySelect(@NonNull String category) {
        return new ActionProfileCategorySelect(category);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionGlobalExerciseInstructions actionGlobalExerciseInstructions(
            @NonNull String exerciseId) {
        // Forwards to NavGraphHomeDirections and passes arguments through as given; each
        // pass-through below works the same way.
        return NavGraphHomeDirections.actionGlobalExerciseInstructions(exerciseId);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionCaptureAvbt actionCaptureAvbt(@NonNull String region) {
        return NavGraphHomeDirections.actionCaptureAvbt(region);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionCaptureSst actionCaptureSst(@NonNull String region) {
        return NavGraphHomeDirections.actionCaptureSst(region);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionCaptureNordics actionCaptureNordics(
            @NonNull String region) {
        return NavGraphHomeDirections.actionCaptureNordics(region);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionCaptureTiming actionCaptureTiming(@NonNull String region) {
        return NavGraphHomeDirections.actionCaptureTiming(region);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionCaptureBalance actionCaptureBalance(
            @NonNull String region) {
        return NavGraphHomeDirections.actionCaptureBalance(region);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionCaptureMobility actionCaptureMobility(
            @NonNull String region) {
        return NavGraphHomeDirections.actionCaptureMobility(region);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionCaptureStandard actionCaptureStandard(
            @NonNull String region) {
        return NavGraphHomeDirections.actionCaptureStandard(region);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionCaptureVbt actionCaptureVbt(@NonNull String region) {
        return NavGraphHomeDirections.actionCaptureVbt(region);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionCaptureInput actionCaptureInput(@NonNull String region) {
        return NavGraphHomeDirections.actionCaptureInput(region);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionCaptureRepeated actionCaptureRepeated(
            @NonNull String region) {
        return NavGraphHomeDirections.actionCaptureRepeated(region);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionViewProgress actionViewProgress(
            @NonNull String exerciseId) {
        return NavGraphHomeDirections.actionViewProgress(exerciseId);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionUpdateMeasurement actionUpdateMeasurement(
            @NonNull String exerciseId, @NonNull String category) {
        return NavGraphHomeDirections.actionUpdateMeasurement(exerciseId, category);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionEditAthlete actionEditAthlete(
            @NonNull String athleteId) {
        return NavGraphHomeDirections.actionEditAthlete(athleteId);
    }

    @NonNull
    public static NavGraphHomeDirections.ActionReview actionReview(@NonNull String region,
            @NonNull String captureType) {
        return NavGraphHomeDirections.actionReview(region, captureType);
    }

    public static class ActionProfileCategorySelect implements NavDirections {
        /**
         * Raw map keyed by argument name. Only "category" is stored, always as a String, which is
         * why the reads below cast.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionProfileCategorySelect(@NonNull String category) {
            // @NonNull is not enforced at runtime, so null is rejected here explicitly.
            if (category == null) {
                throw new IllegalArgumentException("Argument \"category\" is marked as non"
                        + "-null but was passed a null value.");
            }
            this.arguments.put("category", category);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public AthleteOverviewFragmentDirections.ActionProfileCategorySelect setCategory(
                @NonNull String category) {
            // The setter applies the same null check as the constructor.
            if (category == null) {
                throw new IllegalArgumentException("Argument \"category\" is marked as non"
                        + "-null but was passed a null value.");
            }
            this.arguments.put("category", category);
            // Returns this so setter calls can be chained.
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call; without a stored category it would come back
            // empty, though the constructor always stores one.
            Bundle __result = new Bundle();
            if (arguments.containsKey("category")) {
                String category = (String) arguments.get("category");
                __result.putString("category", category);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")

        @NonNull
        public String getCategory() {
            // Returns null if no category was stored.
            return (String) arguments.get("category");
        }

        @Override
        public int getActionId() {
            return R.id.action_profile_category_select;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            AthleteOverviewFragmentDirections.ActionProfileCategorySelect that =
                    (AthleteOverviewFragmentDirections.ActionProfileCategorySelect) object;
            // Key presence is compared first, so an action with the key and one without it never
            // compare equal.
            if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
                return false;
            }
            // Null-safe string comparison of the two categories.
            if (getCategory() != null ? !getCategory().equals(that.getCategory())
                    : that.getCategory() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With result starting at 1, this works out to 961 + 31 * categoryHash + actionId;
            // with a null category, the category hash counts as 0.
            result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Readable form that shows the action id and the category.
            return "ActionProfileCategorySelect(actionId=" + getActionId() + "){"
                    + "category=" + getCategory()
                    + "}";
        }
    }
}
