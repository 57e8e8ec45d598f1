/*
 * Holds the SST capture screen's navigation arguments, which here are only the required
 * exerciseId. fromBundle reads and checks the value from the fragment's argument Bundle, toBundle
 * writes it back, and Builder makes or copies an instance. All of them keep the value in an
 * untyped HashMap keyed by the argument name, and equals and hashCode compare only that one value.
 */
package com.evrono.capture.ui.home.exercisecapture.sst;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SstCaptureFragmentArgs implements NavArgs {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private SstCaptureFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private SstCaptureFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so later changes to a builder's map do not reach an instance already
        // built.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SstCaptureFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SstCaptureFragmentArgs __result = new SstCaptureFragmentArgs();
        // Gives the bundle this class's loader before reading, so its values resolve against the
        // app's classes.
        bundle.setClassLoader(SstCaptureFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null both throw IllegalArgumentException, so a
        // returned instance always has a non-null exerciseId.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getExerciseId() {
        return (String) arguments.get("exerciseId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is written only when present; instances from fromBundle or the String builder
        // always have it.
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
        SstCaptureFragmentArgs that = (SstCaptureFragmentArgs) object;
        // Equal only if both have or both lack the key and the values match, with two nulls
        // counting as equal.
        if (arguments.containsKey("exerciseId") != that.arguments.containsKey("exerciseId")) {
            return false;
        }
        if (getExerciseId() != null ? !getExerciseId().equals(that.getExerciseId()) : that.getExerciseId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1 and folds in the id's hash with multiplier 31, giving 31 plus the hash, or
        // 31 for a null id, consistent with equals.
        result = 31 * result + (getExerciseId() != null ? getExerciseId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SstCaptureFragmentArgs{"
            + "exerciseId=" + getExerciseId()
            + "}";
    }

    public static class Builder {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        /**
         * Copies the given arguments, so setters on the builder leave the original unchanged.
         */
        public Builder(SstCaptureFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("exerciseId", exerciseId);
        }

        @NonNull
        public SstCaptureFragmentArgs build() {
            // Each build gets its own copy of the current map, so one builder can yield several
            // independent instances.
            SstCaptureFragmentArgs result = new SstCaptureFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setExerciseId(@NonNull String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("exerciseId", exerciseId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getExerciseId() {
            return (String) arguments.get("exerciseId");
        }
    }
}
