/*
 * Carries the exercise id that a balance capture screen is opened with, and converts between it
 * and an Android Bundle. fromBundle and the Builder are the two ways to create an instance, and
 * both refuse a missing or null id. The id lives in an untyped HashMap under the key exerciseId,
 * which toBundle, equals and hashCode all read.
 */
package com.evrono.capture.ui.home.exercisecapture.balance;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BalanceCaptureFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private BalanceCaptureFragmentArgs() {
    }

    private BalanceCaptureFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static BalanceCaptureFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BalanceCaptureFragmentArgs __result = new BalanceCaptureFragmentArgs();
        // The class loader is set first so the bundle unpacks its contents with this app's classes
        // before any key is read.
        bundle.setClassLoader(BalanceCaptureFragmentArgs.class.getClassLoader());
        // A missing key and a present key holding null both throw IllegalArgumentException,
        // because the argument has no default.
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
        // The key is written only when present, so an instance without an id yields an empty
        // bundle rather than a null entry.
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
        BalanceCaptureFragmentArgs that = (BalanceCaptureFragmentArgs) object;
        // Two instances match only if both have the id or both lack it, and the ids are equal,
        // with two nulls counting as equal.
        if (arguments.containsKey("exerciseId") != that.arguments.containsKey("exerciseId")) {
            return false;
        }
        return getExerciseId() != null ? getExerciseId().equals(that.getExerciseId()) : that.getExerciseId() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starting from 1 and multiplying by 31 keeps the hash consistent with equals; a null id
        // contributes 0.
        result = 31 * result + (getExerciseId() != null ? getExerciseId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BalanceCaptureFragmentArgs{"
                + "exerciseId=" + getExerciseId()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's map, so changes made through the builder never alter the original
         * instance.
         */
        public Builder(BalanceCaptureFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("exerciseId", exerciseId);
        }

        @NonNull
        public BalanceCaptureFragmentArgs build() {
            // The constructor copies the builder's map, so later setter calls on the same builder
            // don't change instances already built.
            BalanceCaptureFragmentArgs result = new BalanceCaptureFragmentArgs(arguments);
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

        @NonNull
        public String getExerciseId() {
            return (String) arguments.get("exerciseId");
        }
    }
}
