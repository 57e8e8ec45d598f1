/*
 * Holds the navigation arguments of the mobility capture screen, which consist of one required
 * exerciseId string. fromBundle reads and checks it from a Bundle, toBundle writes it back, and
 * Builder creates or changes a set of arguments. All three use a map keyed by argument name, and
 * each path rejects a null exerciseId.
 */
package com.evrono.capture.ui.home.exercisecapture.mobility;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MobilityCaptureFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value; only the "exerciseId" key is ever stored in it.
     */
    private final HashMap arguments = new HashMap();

    private MobilityCaptureFragmentArgs() {
    }

    /**
     * Copies the map, so a Builder that keeps changing its own map does not alter arguments it has
     * already built.
     */
    private MobilityCaptureFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static MobilityCaptureFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MobilityCaptureFragmentArgs __result = new MobilityCaptureFragmentArgs();
        // The class loader is set before reading so that the bundle can unparcel its values with
        // this app's classes.
        bundle.setClassLoader(MobilityCaptureFragmentArgs.class.getClassLoader());
        // A missing key and a null value fail with separate IllegalArgumentException messages, so
        // the caller gets either a non-null id or an exception.
        if (bundle.containsKey("exerciseId")) {
            String exerciseId;
            exerciseId = bundle.getString("exerciseId");
            if (exerciseId == null) {
                throw new IllegalArgumentException("Argument " + "\"exerciseId\" is marked as non-null but was passed a null value.");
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
        // Only keys present in the map are written; an instance from fromBundle or Builder always
        // has exerciseId.
        if (arguments.containsKey("exerciseId")) {
            String exerciseId = (String) arguments.get("exerciseId");
            __result.putString("exerciseId", exerciseId);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MobilityCaptureFragmentArgs that = (MobilityCaptureFragmentArgs) object;
        // Two instances are equal when both have or both lack the key and their ids match by
        // equals, including when both are null.
        if (arguments.containsKey("exerciseId") != that.arguments.containsKey("exerciseId")) {
            return false;
        }
        if (getExerciseId() != null ? !getExerciseId().equals(that.getExerciseId()) : that.getExerciseId() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // Uses the same field as equals, so equal instances give equal hashes; with no id the
        // result is 31.
        result = 31 * result + (getExerciseId() != null ? getExerciseId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MobilityCaptureFragmentArgs{"
                + "exerciseId=" + getExerciseId()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of the existing arguments, so changes made through setExerciseId
         * leave the original untouched.
         */
        public Builder(MobilityCaptureFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("exerciseId", exerciseId);
        }

        @NonNull
        public MobilityCaptureFragmentArgs build() {
            MobilityCaptureFragmentArgs result = new MobilityCaptureFragmentArgs(arguments);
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
