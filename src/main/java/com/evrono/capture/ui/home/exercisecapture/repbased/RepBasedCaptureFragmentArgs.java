/*
 * Carries the screen's single navigation argument, a non-null exercise id. fromBundle reads it
 * from a Bundle and rejects a missing key or a null value; toBundle writes it back under the same
 * key. Builder starts from an exercise id or from existing args, keeps its own map, and copies
 * that map into a new instance on build. Equality and hash code depend only on the exercise id.
 */
package com.evrono.capture.ui.home.exercisecapture.repbased;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RepBasedCaptureFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; every public way to get an instance either puts exerciseId
     * here or throws.
     */
    private final HashMap arguments = new HashMap();

    private RepBasedCaptureFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private RepBasedCaptureFragmentArgs(HashMap argumentsMap) {
        // Copies the given map, so later changes to a builder's map don't reach this instance.
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static RepBasedCaptureFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RepBasedCaptureFragmentArgs __result = new RepBasedCaptureFragmentArgs();
        // Uses this class's loader for any values the bundle unparcels.
        bundle.setClassLoader(RepBasedCaptureFragmentArgs.class.getClassLoader());
        // An absent key and a present key holding null both throw, each with its own message.
        if (bundle.containsKey("exerciseId")) {
            String exerciseId;
            exerciseId = bundle.getString("exerciseId");
            if (exerciseId == null) {
                throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("exerciseId", exerciseId);
        } else {
            throw new IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getExerciseId() {
        return (String) arguments.get("exerciseId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // True for every instance from fromBundle or Builder, so the id is always written under
        // exerciseId.
        if (arguments.containsKey("exerciseId")) {
            String exerciseId = (String) arguments.get("exerciseId");
            __result.putString("exerciseId", exerciseId);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RepBasedCaptureFragmentArgs that = (RepBasedCaptureFragmentArgs) object;
        // Presence is compared first, then the values, with two nulls counted as equal.
        if (arguments.containsKey("exerciseId") != that.arguments.containsKey("exerciseId")) {
            return false;
        }
        return getExerciseId() != null ? getExerciseId().equals(that.getExerciseId()) : that.getExerciseId() == null;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Starts at 1 and folds in the id's hash with 31, so equal ids give equal hashes, as
        // equals requires.
        __result = 31 * __result + (getExerciseId() != null ? getExerciseId().hashCode() : 0);
        return __result;
    }

    @NonNull
    @Override
    public String toString() {
        return "RepBasedCaptureFragmentArgs{"
                + "exerciseId=" + getExerciseId()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments;

        @SuppressWarnings("unchecked")
        public Builder(@NonNull RepBasedCaptureFragmentArgs original) {
            this.arguments = new HashMap();
            arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull String exerciseId) {
            this.arguments = new HashMap();
            // Checked at runtime because @NonNull is only an annotation and does not stop a null
            // being passed.
            if (exerciseId == null) {
                throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("exerciseId", exerciseId);
        }

        @NonNull
        public RepBasedCaptureFragmentArgs build() {
            // Each build copies the map into a separate instance, so one builder can produce
            // several args objects.
            RepBasedCaptureFragmentArgs result = new RepBasedCaptureFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setExerciseId(@NonNull String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("exerciseId", exerciseId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getExerciseId() {
            return (String) arguments.get("exerciseId");
        }
    }
}
