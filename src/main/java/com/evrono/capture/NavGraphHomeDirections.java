/*
 * Packages each navigation action of the home graph as a NavDirections object that pairs a
 * resource action id with string arguments. Callers go through one static factory per action,
 * which calls a private constructor that stores the arguments in a per-instance HashMap and
 * rejects null for every argument except athleteId. When the object is passed to navigation,
 * getActionId selects the action and getArguments copies the map into a fresh Bundle under the
 * same key strings. Setters change the same instance in place and return it for chaining. equals,
 * hashCode and toString all read that map plus the action id.
 */
package com.evrono.capture;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Holds no state of its own; it only groups the action classes and the static factories that are
 * the sole way to create them.
 */
public class NavGraphHomeDirections {
    /**
     * Private, so the outer class is never instantiated and callers only use its static members.
     */
    private NavGraphHomeDirections() {
    }

    /**
     * Passes the id straight to the private constructor, so the null check happens there and a
     * null exerciseId throws IllegalArgumentException before any object is returned.
     */
    public static NavGraphHomeDirections.ActionGlobalExerciseInstructions actionGlobalExerciseInstructions(
            String exerciseId) {
        return new NavGraphHomeDirections.ActionGlobalExerciseInstructions(exerciseId);
    }

    /**
     * Like every single-id capture factory below, it adds no logic of its own; the only difference
     * between them is which action class, and so which action id, the caller gets back.
     */
    public static NavGraphHomeDirections.ActionCaptureAvbt actionCaptureAvbt(String exerciseId) {
        return new NavGraphHomeDirections.ActionCaptureAvbt(exerciseId);
    }

    public static NavGraphHomeDirections.ActionCaptureSst actionCaptureSst(String exerciseId) {
        return new NavGraphHomeDirections.ActionCaptureSst(exerciseId);
    }

    public static NavGraphHomeDirections.ActionCaptureNordics actionCaptureNordics(
            String exerciseId) {
        return new NavGraphHomeDirections.ActionCaptureNordics(exerciseId);
    }

    public static NavGraphHomeDirections.ActionCaptureTiming actionCaptureTiming(
            String exerciseId) {
        return new NavGraphHomeDirections.ActionCaptureTiming(exerciseId);
    }

    public static NavGraphHomeDirections.ActionCaptureBalance actionCaptureBalance(
            String exerciseId) {
        return new NavGraphHomeDirections.ActionCaptureBalance(exerciseId);
    }

    public static NavGraphHomeDirections.ActionCaptureMobility actionCaptureMobility(
            String exerciseId) {
        return new NavGraphHomeDirections.ActionCaptureMobility(exerciseId);
    }

    public static NavGraphHomeDirections.ActionCaptureStandard actionCaptureStandard(
            String exerciseId) {
        return new NavGraphHomeDirections.ActionCaptureStandard(exerciseId);
    }

    public static NavGraphHomeDirections.ActionCaptureVbt actionCaptureVbt(String exerciseId) {
        return new NavGraphHomeDirections.ActionCaptureVbt(exerciseId);
    }

    public static NavGraphHomeDirections.ActionCaptureInput actionCaptureInput(String exerciseId) {
        return new NavGraphHomeDirections.ActionCaptureInput(exerciseId);
    }

    public static NavGraphHomeDirections.ActionCaptureRepeated actionCaptureRepeated(
            String exerciseId) {
        return new NavGraphHomeDirections.ActionCaptureRepeated(exerciseId);
    }

    public static NavGraphHomeDirections.ActionViewProgress actionViewProgress(String exerciseId) {
        return new NavGraphHomeDirections.ActionViewProgress(exerciseId);
    }

    /**
     * Takes measurementId before exerciseId, the reverse of actionReview; both are Strings, so
     * swapping them still compiles and only shows up as the wrong ids in the Bundle.
     */
    public static NavGraphHomeDirections.ActionUpdateMeasurement actionUpdateMeasurement(
            String measurementId, String exerciseId) {
        return new NavGraphHomeDirections.ActionUpdateMeasurement(measurementId, exerciseId);
    }

    /**
     * The one factory that accepts a null id, because the athlete constructor does no null check.
     */
    public static NavGraphHomeDirections.ActionEditAthlete actionEditAthlete(String athleteId) {
        return new NavGraphHomeDirections.ActionEditAthlete(athleteId);
    }

    /**
     * Both ids must be non-null; the constructor checks exerciseId first, so when both are null
     * the exception message names exerciseId.
     */
    public static NavGraphHomeDirections.ActionReview actionReview(String exerciseId,
            String measurementId) {
        return new NavGraphHomeDirections.ActionReview(exerciseId, measurementId);
    }

    /**
     * Action for R.id.action_review carrying two non-null strings, exerciseId and measurementId,
     * read back by name from the map below.
     */
    public static class ActionReview implements NavDirections {
        /**
         * Raw HashMap keyed by argument name. Only String values are ever put in it, which is why
         * the String casts in the getters and getArguments hold. The reference is final, but the
         * setters change its contents.
         */
        private final HashMap arguments = new HashMap();

        private ActionReview(String exerciseId, String measurementId) {
            // Each value is checked and then stored before the next is checked. If measurementId
            // is null, the exception comes after exerciseId was put, but the constructor never
            // completes, so the half-filled object is never returned.
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
                if (measurementId == null) {
                    throw new IllegalArgumentException(
                            "Argument \"measurementId\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("measurementId", measurementId);
                }
            }
        }

        /**
         * Replaces the value in place and returns this so calls can be chained. equals and
         * hashCode read the map, so changing an instance that is already a HashMap key or HashSet
         * element changes its hash, and that collection can then no longer find it.
         */
        public NavGraphHomeDirections.ActionReview setExerciseId(@NonNull String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
                return this;
            }
        }

        public NavGraphHomeDirections.ActionReview setMeasurementId(
                @NonNull String measurementId) {
            // The put runs only in the else branch, so a rejected null leaves the previously
            // stored measurementId untouched.
            if (measurementId == null) {
                throw new IllegalArgumentException(
                        "Argument \"measurementId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("measurementId", measurementId);
                return this;
            }
        }

        /**
         * The annotation only silences lint's restricted-API check for this method and has no
         * effect at run time.
         */
        @SuppressLint("RestrictedApi")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call. Changes to a returned Bundle do not reach this
            // object, and later setter calls do not show up in a Bundle taken earlier.
            Bundle __outArguments = new Bundle();
            // This guard always passes here, because the constructor stores both keys and no code
            // path removes them.
            if (this.arguments.containsKey("exerciseId")) {
                __outArguments.putString("exerciseId",
                        (String) this.arguments.get("exerciseId"));
            }

            if (this.arguments.containsKey("measurementId")) {
                __outArguments.putString("measurementId",
                        (String) this.arguments.get("measurementId"));
            }

            return __outArguments;
        }

        @NonNull
        public String getExerciseId() {
            return (String) this.arguments.get("exerciseId");
        }

        @NonNull
        public String getMeasurementId() {
            return (String) this.arguments.get("measurementId");
        }

        /**
         * Two actions are equal only when they are the same runtime class, hold the same keys with
         * equal values, and report the same action id.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NavGraphHomeDirections.ActionReview
                        that = (NavGraphHomeDirections.ActionReview) object;
                // Key presence is compared before the values, so an absent key and a key mapped to
                // null would count as different.
                if (this.arguments.containsKey("exerciseId")
                        != that.arguments.containsKey("exerciseId")) {
                    return false;
                } else {
                    // Null-safe value comparison: if this side's value is null, the other side's
                    // must be null too.
                    if (this.getExerciseId() != null) {
                        if (!this.getExerciseId().equals(that.getExerciseId())) {
                            return false;
                        }
                    } else if (that.getExerciseId() != null) {
                        return false;
                    }

                    if (this.arguments.containsKey("measurementId")
                            != that.arguments.containsKey("measurementId")) {
                        return false;
                    } else {
                        if (this.getMeasurementId() != null) {
                            if (!this.getMeasurementId().equals(that.getMeasurementId())) {
                                return false;
                            }
                        } else if (that.getMeasurementId() != null) {
                            return false;
                        }

                        // The action id is compared last. Within one runtime class getActionId
                        // returns a constant, so once the getClass check has passed this never
                        // changes the result.
                        return this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        /**
         * Uses the 31-multiplier scheme over exerciseId, measurementId and the action id, in that
         * order. For exerciseId "e1" (hash 3180) and measurementId "m1" (hash 3428): 31 + 3180 =
         * 3211, then 3211 * 31 + 3428 = 102969, then 102969 * 31 + a = 3192039 + a. Any overflow
         * wraps silently in int arithmetic.
         */
        public int hashCode() {
            int result = 1;
            result =
                    31 * result + (this.getExerciseId() != null ? this.getExerciseId().hashCode()
                            : 0);
            result =
                    31 * result + (this.getMeasurementId() != null ? this.getMeasurementId()
                            .hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Prints the action id as a plain int and both ids unquoted, e.g.
         * ActionReview(actionId=<id>){exerciseId=e1, measurementId=m1}.
         */
        public String toString() {
            return "ActionReview(actionId=" + this.getActionId() + "){exerciseId="
                    + this.getExerciseId() + ", measurementId=" + this.getMeasurementId() + "}";
        }

        /**
         * Returns the resource id that navigation uses to look up this action in the graph.
         */
        public int getActionId() {
            return R.id.action_review;
        }
    }

    /**
     * Action for R.id.action_edit_athlete with a single athleteId that, unlike every other
     * argument in this class, may be null.
     */
    public static class ActionEditAthlete implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * No null check: a null athleteId is stored as a key mapped to null, so containsKey still
         * reports the key as present.
         */
        private ActionEditAthlete(String athleteId) {
            this.arguments.put("athleteId", athleteId);
        }

        /**
         * Accepts null too, and still returns this for chaining.
         */
        public NavGraphHomeDirections.ActionEditAthlete setAthleteId(String athleteId) {
            this.arguments.put("athleteId", athleteId);
            return this;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // When athleteId is null the key is still present, so putString writes the key with a
            // null value rather than leaving it out of the Bundle.
            if (this.arguments.containsKey("athleteId")) {
                __outArguments.putString("athleteId",
                        (String) this.arguments.get("athleteId"));
            }

            return __outArguments;
        }

        public String getAthleteId() {
            return (String) this.arguments.get("athleteId");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NavGraphHomeDirections.ActionEditAthlete
                        that = (NavGraphHomeDirections.ActionEditAthlete) object;
                // Both instances always hold the key, since the constructor and the setter put it
                // unconditionally, so in practice only the value comparison below can fail.
                if (this.arguments.containsKey("athleteId")
                        != that.arguments.containsKey("athleteId")) {
                    return false;
                } else {
                    // Covers the null athlete case: two actions that both hold null are equal.
                    if (this.getAthleteId() != null) {
                        if (!this.getAthleteId().equals(that.getAthleteId())) {
                            return false;
                        }
                    } else if (that.getAthleteId() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * A null athleteId contributes 0: the result is 31 * 1 + 0 = 31, then 31 * 31 + actionId =
         * 961 + actionId.
         */
        public int hashCode() {
            int result = 1;
            result =
                    31 * result + (this.getAthleteId() != null ? this.getAthleteId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * A null athleteId prints as the text null.
         */
        public String toString() {
            return "ActionEditAthlete(actionId=" + this.getActionId() + "){athleteId="
                    + this.getAthleteId() + "}";
        }

        /**
         * The resource id that selects the edit-athlete action.
         */
        public int getActionId() {
            return R.id.action_edit_athlete;
        }
    }

    /**
     * Action for R.id.action_update_measurement. It carries the same two keys as ActionReview but
     * stores and checks measurementId first.
     */
    public static class ActionUpdateMeasurement implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionUpdateMeasurement(String measurementId, String exerciseId) {
            // measurementId is validated before exerciseId, so when both are null the message
            // names measurementId, not exerciseId.
            if (measurementId == null) {
                throw new IllegalArgumentException(
                        "Argument \"measurementId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("measurementId", measurementId);
                if (exerciseId == null) {
                    throw new IllegalArgumentException(
                            "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("exerciseId", exerciseId);
                }
            }
        }

        public NavGraphHomeDirections.ActionUpdateMeasurement setMeasurementId(
                @NonNull String measurementId) {
            // As in the other setters, the old value survives a rejected null because the put sits
            // only in the else branch.
            if (measurementId == null) {
                throw new IllegalArgumentException(
                        "Argument \"measurementId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("measurementId", measurementId);
                return this;
            }
        }

        public NavGraphHomeDirections.ActionUpdateMeasurement setExerciseId(
                @NonNull String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
                return this;
            }
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // The Bundle is written measurementId first. Bundle reads go by key, so this order
            // does not change what a reader gets.
            if (this.arguments.containsKey("measurementId")) {
                __outArguments.putString("measurementId",
                        (String) this.arguments.get("measurementId"));
            }

            if (this.arguments.containsKey("exerciseId")) {
                __outArguments.putString("exerciseId",
                        (String) this.arguments.get("exerciseId"));
            }

            return __outArguments;
        }

        /**
         * Never null, since construction and both setters refuse null.
         */
        @NonNull
        public String getMeasurementId() {
            return (String) this.arguments.get("measurementId");
        }

        @NonNull
        public String getExerciseId() {
            return (String) this.arguments.get("exerciseId");
        }

        /**
         * Because of the getClass check, an ActionUpdateMeasurement never equals an ActionReview,
         * even with identical ids.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NavGraphHomeDirections.ActionUpdateMeasurement
                        that = (NavGraphHomeDirections.ActionUpdateMeasurement) object;
                // measurementId is compared first, matching the field order used by hashCode
                // below.
                if (this.arguments.containsKey("measurementId")
                        != that.arguments.containsKey("measurementId")) {
                    return false;
                } else {
                    if (this.getMeasurementId() != null) {
                        if (!this.getMeasurementId().equals(that.getMeasurementId())) {
                            return false;
                        }
                    } else if (that.getMeasurementId() != null) {
                        return false;
                    }

                    if (this.arguments.containsKey("exerciseId")
                            != that.arguments.containsKey("exerciseId")) {
                        return false;
                    } else {
                        if (this.getExerciseId() != null) {
                            if (!this.getExerciseId().equals(that.getExerciseId())) {
                                return false;
                            }
                        } else if (that.getExerciseId() != null) {
                            return false;
                        }

                        return this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        /**
         * Hashes measurementId before exerciseId. With hashes m and e and action id a, the result
         * is 29791 + 961m + 31e + a, the weights swapped relative to ActionReview's formula.
         */
        public int hashCode() {
            int result = 1;
            result =
                    31 * result + (this.getMeasurementId() != null ? this.getMeasurementId()
                            .hashCode() : 0);
            result =
                    31 * result + (this.getExerciseId() != null ? this.getExerciseId().hashCode()
                            : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Lists measurementId first, the same order used by equals and hashCode.
         */
        public String toString() {
            return "ActionUpdateMeasurement(actionId=" + this.getActionId() + "){measurementId="
                    + this.getMeasurementId() + ", exerciseId=" + this.getExerciseId() + "}";
        }

        /**
         * The resource id that selects the update-measurement action.
         */
        public int getActionId() {
            return R.id.action_update_measurement;
        }
    }

    /**
     * Action for R.id.action_view_progress with a single non-null exerciseId.
     */
    public static class ActionViewProgress implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionViewProgress(String exerciseId) {
            // This is the only check guarding the @NonNull getter below; it runs before the map is
            // touched.
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
            }
        }

        public NavGraphHomeDirections.ActionViewProgress setExerciseId(
                @NonNull String exerciseId) {
            // Setting the same value again is a plain overwrite: the map still holds exactly one
            // key.
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
                return this;
            }
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        public Bundle getArguments() {
            // The resulting Bundle has exactly one entry, exerciseId, as a String.
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("exerciseId")) {
                __outArguments.putString("exerciseId",
                        (String) this.arguments.get("exerciseId"));
            }

            return __outArguments;
        }

        @NonNull
        public String getExerciseId() {
            return (String) this.arguments.get("exerciseId");
        }

        /**
         * Reflexive shortcut first: the same reference is equal without reading the map.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NavGraphHomeDirections.ActionViewProgress
                        that = (NavGraphHomeDirections.ActionViewProgress) object;
                if (this.arguments.containsKey("exerciseId")
                        != that.arguments.containsKey("exerciseId")) {
                    return false;
                } else {
                    if (this.getExerciseId() != null) {
                        if (!this.getExerciseId().equals(that.getExerciseId())) {
                            return false;
                        }
                    } else if (that.getExerciseId() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * For exerciseId "a" (String hash 97): 31 * 1 + 97 = 128, then 31 * 128 + actionId = 3968
         * + actionId.
         */
        public int hashCode() {
            int result = 1;
            result =
                    31 * result + (this.getExerciseId() != null ? this.getExerciseId().hashCode()
                            : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Output has the form ActionViewProgress(actionId=<int>){exerciseId=<id>}.
         */
        public String toString() {
            return "ActionViewProgress(actionId=" + this.getActionId() + "){exerciseId="
                    + this.getExerciseId() + "}";
        }

        /**
         * The resource id that selects the view-progress action.
         */
        public int getActionId() {
            return R.id.action_view_progress;
        }
    }

    /**
     * Action for R.id.action_capture_repeated with the same single-exerciseId shape as
     * ActionViewProgress; only the class and the action id differ.
     */
    public static class ActionCaptureRepeated implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from actionCaptureRepeated.
         */
        private ActionCaptureRepeated(String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
            }
        }

        /**
         * Returns the same instance rather than a copy, so every reference to it sees the new id.
         */
        public NavGraphHomeDirections.ActionCaptureRepeated setExerciseId(
                @NonNull String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
                return this;
            }
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        public Bundle getArguments() {
            // The value is read back through a String cast, which holds because only Strings are
            // stored under this key.
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("exerciseId")) {
                __outArguments.putString("exerciseId",
                        (String) this.arguments.get("exerciseId"));
            }

            return __outArguments;
        }

        @NonNull
        public String getExerciseId() {
            return (String) this.arguments.get("exerciseId");
        }

        /**
         * getClass rather than instanceof: an instance of a subclass would never compare equal to
         * a plain ActionCaptureRepeated.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NavGraphHomeDirections.ActionCaptureRepeated
                        that = (NavGraphHomeDirections.ActionCaptureRepeated) object;
                if (this.arguments.containsKey("exerciseId")
                        != that.arguments.containsKey("exerciseId")) {
                    return false;
                } else {
                    if (this.getExerciseId() != null) {
                        if (!this.getExerciseId().equals(that.getExerciseId())) {
                            return false;
                        }
                    } else if (that.getExerciseId() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * For exerciseId "ab" (String hash 97 * 31 + 98 = 3105): 31 + 3105 = 3136, then 31 * 3136
         * + actionId = 97216 + actionId.
         */
        public int hashCode() {
            int result = 1;
            result =
                    31 * result + (this.getExerciseId() != null ? this.getExerciseId().hashCode()
                            : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionCaptureRepeated(actionId=" + this.getActionId() + "){exerciseId="
                    + this.getExerciseId() + "}";
        }

        /**
         * The resource id that selects the repeated-capture action.
         */
        public int getActionId() {
            return R.id.action_capture_repeated;
        }
    }

    /**
     * Action for R.id.action_capture_input with a single non-null exerciseId.
     */
    public static class ActionCaptureInput implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Throws IllegalArgumentException rather than NullPointerException for a null id, so the
         * map never holds a null here.
         */
        private ActionCaptureInput(String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
            }
        }

        public NavGraphHomeDirections.ActionCaptureInput setExerciseId(
                @NonNull String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
                return this;
            }
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        public Bundle getArguments() {
            // Only keys present in the map are copied; since exerciseId is always stored, the
            // Bundle always carries it.
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("exerciseId")) {
                __outArguments.putString("exerciseId",
                        (String) this.arguments.get("exerciseId"));
            }

            return __outArguments;
        }

        @NonNull
        public String getExerciseId() {
            return (String) this.arguments.get("exerciseId");
        }

        /**
         * Another action class with the same exerciseId is not equal, because the runtime classes
         * differ.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NavGraphHomeDirections.ActionCaptureInput
                        that = (NavGraphHomeDirections.ActionCaptureInput) object;
                if (this.arguments.containsKey("exerciseId")
                        != that.arguments.containsKey("exerciseId")) {
                    return false;
                } else {
                    if (this.getExerciseId() != null) {
                        if (!this.getExerciseId().equals(that.getExerciseId())) {
                            return false;
                        }
                    } else if (that.getExerciseId() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Equal actions give equal hashes, because both the exerciseId hash and the constant
         * action id match.
         */
        public int hashCode() {
            int result = 1;
            result =
                    31 * result + (this.getExerciseId() != null ? this.getExerciseId().hashCode()
                            : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionCaptureInput(actionId=" + this.getActionId() + "){exerciseId="
                    + this.getExerciseId() + "}";
        }

        /**
         * The resource id that selects the input-capture action.
         */
        public int getActionId() {
            return R.id.action_capture_input;
        }
    }

    /**
     * Action for R.id.action_capture_vbt with a single non-null exerciseId.
     */
    public static class ActionCaptureVbt implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionCaptureVbt(String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
            }
        }

        /**
         * Chaining returns this, so actionCaptureVbt(a).setExerciseId(b) yields one object that
         * holds b.
         */
        public NavGraphHomeDirections.ActionCaptureVbt setExerciseId(
                @NonNull String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
                return this;
            }
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        public Bundle getArguments() {
            // Builds the Bundle from the map at call time, so it reflects the latest setter call.
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("exerciseId")) {
                __outArguments.putString("exerciseId",
                        (String) this.arguments.get("exerciseId"));
            }

            return __outArguments;
        }

        @NonNull
        public String getExerciseId() {
            return (String) this.arguments.get("exerciseId");
        }

        /**
         * Only the exerciseId value and the action id take part in the comparison.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NavGraphHomeDirections.ActionCaptureVbt
                        that = (NavGraphHomeDirections.ActionCaptureVbt) object;
                if (this.arguments.containsKey("exerciseId")
                        != that.arguments.containsKey("exerciseId")) {
                    return false;
                } else {
                    if (this.getExerciseId() != null) {
                        if (!this.getExerciseId().equals(that.getExerciseId())) {
                            return false;
                        }
                    } else if (that.getExerciseId() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * For exerciseId "x" (hash 120): 31 + 120 = 151, then 31 * 151 + actionId = 4681 +
         * actionId.
         */
        public int hashCode() {
            int result = 1;
            result =
                    31 * result + (this.getExerciseId() != null ? this.getExerciseId().hashCode()
                            : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionCaptureVbt(actionId=" + this.getActionId() + "){exerciseId="
                    + this.getExerciseId() + "}";
        }

        /**
         * The resource id that selects the vbt capture action.
         */
        public int getActionId() {
            return R.id.action_capture_vbt;
        }
    }

    /**
     * Action for R.id.action_capture_standard with a single non-null exerciseId.
     */
    public static class ActionCaptureStandard implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionCaptureStandard(String exerciseId) {
            // An empty string passes this check; only null is rejected.
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
            }
        }

        public NavGraphHomeDirections.ActionCaptureStandard setExerciseId(
                @NonNull String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
                return this;
            }
        }

        /**
         * The suppression affects lint only, not how the Bundle is built.
         */
        @SuppressLint("RestrictedApi")
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("exerciseId")) {
                __outArguments.putString("exerciseId",
                        (String) this.arguments.get("exerciseId"));
            }

            return __outArguments;
        }

        @NonNull
        public String getExerciseId() {
            return (String) this.arguments.get("exerciseId");
        }

        /**
         * Returns false for null or for any object of a different runtime class before casting, so
         * the cast below cannot fail.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NavGraphHomeDirections.ActionCaptureStandard
                        that = (NavGraphHomeDirections.ActionCaptureStandard) object;
                if (this.arguments.containsKey("exerciseId")
                        != that.arguments.containsKey("exerciseId")) {
                    return false;
                } else {
                    if (this.getExerciseId() != null) {
                        if (!this.getExerciseId().equals(that.getExerciseId())) {
                            return false;
                        }
                    } else if (that.getExerciseId() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * For exerciseId "10" (hash 49 * 31 + 48 = 1567): 31 + 1567 = 1598, then 31 * 1598 +
         * actionId = 49538 + actionId.
         */
        public int hashCode() {
            int result = 1;
            result =
                    31 * result + (this.getExerciseId() != null ? this.getExerciseId().hashCode()
                            : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionCaptureStandard(actionId=" + this.getActionId() + "){exerciseId="
                    + this.getExerciseId() + "}";
        }

        /**
         * The resource id that selects the standard-capture action.
         */
        public int getActionId() {
            return R.id.action_capture_standard;
        }
    }

    /**
     * Action for R.id.action_capture_mobility with a single non-null exerciseId.
     */
    public static class ActionCaptureMobility implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionCaptureMobility(String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
            }
        }

        /**
         * A rejected null leaves the instance unchanged and returns nothing, since the exception
         * replaces the return.
         */
        public NavGraphHomeDirections.ActionCaptureMobility setExerciseId(
                @NonNull String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
                return this;
            }
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        public Bundle getArguments() {
            // Each call allocates a fresh Bundle with one String entry.
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("exerciseId")) {
                __outArguments.putString("exerciseId",
                        (String) this.arguments.get("exerciseId"));
            }

            return __outArguments;
        }

        @NonNull
        public String getExerciseId() {
            return (String) this.arguments.get("exerciseId");
        }

        /**
         * Compares the ids with String.equals, so equal text in different String objects counts as
         * equal.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NavGraphHomeDirections.ActionCaptureMobility
                        that = (NavGraphHomeDirections.ActionCaptureMobility) object;
                if (this.arguments.containsKey("exerciseId")
                        != that.arguments.containsKey("exerciseId")) {
                    return false;
                } else {
                    if (this.getExerciseId() != null) {
                        if (!this.getExerciseId().equals(that.getExerciseId())) {
                            return false;
                        }
                    } else if (that.getExerciseId() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * The same exerciseId hashes differently in different action classes only through the
         * action id term, because the string term is identical.
         */
        public int hashCode() {
            int result = 1;
            result =
                    31 * result + (this.getExerciseId() != null ? this.getExerciseId().hashCode()
                            : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionCaptureMobility(actionId=" + this.getActionId() + "){exerciseId="
                    + this.getExerciseId() + "}";
        }

        /**
         * The resource id that selects the mobility-capture action.
         */
        public int getActionId() {
            return R.id.action_capture_mobility;
        }
    }

    /**
     * Action for R.id.action_capture_balance with a single non-null exerciseId.
     */
    public static class ActionCaptureBalance implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Stores the id under the literal key exerciseId, which is also the Bundle key, so
         * renaming the key changes what the Bundle carries.
         */
        private ActionCaptureBalance(String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
            }
        }

        public NavGraphHomeDirections.ActionCaptureBalance setExerciseId(
                @NonNull String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
                return this;
            }
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        public Bundle getArguments() {
            // The Bundle key and the map key are the same string.
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("exerciseId")) {
                __outArguments.putString("exerciseId",
                        (String) this.arguments.get("exerciseId"));
            }

            return __outArguments;
        }

        @NonNull
        public String getExerciseId() {
            return (String) this.arguments.get("exerciseId");
        }

        /**
         * The key presence and null branches mirror the other classes; here both sides always hold
         * a non-null id.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NavGraphHomeDirections.ActionCaptureBalance
                        that = (NavGraphHomeDirections.ActionCaptureBalance) object;
                if (this.arguments.containsKey("exerciseId")
                        != that.arguments.containsKey("exerciseId")) {
                    return false;
                } else {
                    if (this.getExerciseId() != null) {
                        if (!this.getExerciseId().equals(that.getExerciseId())) {
                            return false;
                        }
                    } else if (that.getExerciseId() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * For exerciseId "e1" (hash 101 * 31 + 49 = 3180): 31 + 3180 = 3211, then 31 * 3211 +
         * actionId = 99541 + actionId.
         */
        public int hashCode() {
            int result = 1;
            result =
                    31 * result + (this.getExerciseId() != null ? this.getExerciseId().hashCode()
                            : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionCaptureBalance(actionId=" + this.getActionId() + "){exerciseId="
                    + this.getExerciseId() + "}";
        }

        /**
         * The resource id that selects the balance-capture action.
         */
        public int getActionId() {
            return R.id.action_capture_balance;
        }
    }

    /**
     * Action for R.id.action_capture_timing with a single non-null exerciseId.
     */
    public static class ActionCaptureTiming implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionCaptureTiming(String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
            }
        }

        /**
         * Mutates this instance in place, so the new id affects getArguments, equals and hashCode
         * from then on.
         */
        public NavGraphHomeDirections.ActionCaptureTiming setExerciseId(
                @NonNull String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
                return this;
            }
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        public Bundle getArguments() {
            // Nothing is cached; repeated calls give equal but distinct Bundle objects.
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("exerciseId")) {
                __outArguments.putString("exerciseId",
                        (String) this.arguments.get("exerciseId"));
            }

            return __outArguments;
        }

        @NonNull
        public String getExerciseId() {
            return (String) this.arguments.get("exerciseId");
        }

        /**
         * Equality depends on the current id, so it can change after setExerciseId is called on
         * either side.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NavGraphHomeDirections.ActionCaptureTiming
                        that = (NavGraphHomeDirections.ActionCaptureTiming) object;
                if (this.arguments.containsKey("exerciseId")
                        != that.arguments.containsKey("exerciseId")) {
                    return false;
                } else {
                    if (this.getExerciseId() != null) {
                        if (!this.getExerciseId().equals(that.getExerciseId())) {
                            return false;
                        }
                    } else if (that.getExerciseId() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * hashCode reads the same two inputs that equals compares, which keeps equal objects at
         * equal hashes.
         */
        public int hashCode() {
            int result = 1;
            result =
                    31 * result + (this.getExerciseId() != null ? this.getExerciseId().hashCode()
                            : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionCaptureTiming(actionId=" + this.getActionId() + "){exerciseId="
                    + this.getExerciseId() + "}";
        }

        /**
         * The resource id that selects the timing-capture action.
         */
        public int getActionId() {
            return R.id.action_capture_timing;
        }
    }

    /**
     * Action for R.id.action_capture_nordics with a single non-null exerciseId.
     */
    public static class ActionCaptureNordics implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from actionCaptureNordics in the outer class.
         */
        private ActionCaptureNordics(String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
            }
        }

        public NavGraphHomeDirections.ActionCaptureNordics setExerciseId(
                @NonNull String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
                return this;
            }
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        public Bundle getArguments() {
            // Writes one String entry keyed exerciseId.
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("exerciseId")) {
                __outArguments.putString("exerciseId",
                        (String) this.arguments.get("exerciseId"));
            }

            return __outArguments;
        }

        @NonNull
        public String getExerciseId() {
            return (String) this.arguments.get("exerciseId");
        }

        /**
         * Identity check first, then class, key presence, value and action id, in that order; the
         * first mismatch returns false.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NavGraphHomeDirections.ActionCaptureNordics
                        that = (NavGraphHomeDirections.ActionCaptureNordics) object;
                if (this.arguments.containsKey("exerciseId")
                        != that.arguments.containsKey("exerciseId")) {
                    return false;
                } else {
                    if (this.getExerciseId() != null) {
                        if (!this.getExerciseId().equals(that.getExerciseId())) {
                            return false;
                        }
                    } else if (that.getExerciseId() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Intermediate products can exceed the int range for long ids; Java int multiplication
         * wraps, so the result may be negative without any error.
         */
        public int hashCode() {
            int result = 1;
            result =
                    31 * result + (this.getExerciseId() != null ? this.getExerciseId().hashCode()
                            : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionCaptureNordics(actionId=" + this.getActionId() + "){exerciseId="
                    + this.getExerciseId() + "}";
        }

        /**
         * The resource id that selects the nordics-capture action.
         */
        public int getActionId() {
            return R.id.action_capture_nordics;
        }
    }

    /**
     * Action for R.id.action_capture_sst with a single non-null exerciseId.
     */
    public static class ActionCaptureSst implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionCaptureSst(String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
            }
        }

        /**
         * Same contract as the other single-id setters: non-null only, returns this.
         */
        public NavGraphHomeDirections.ActionCaptureSst setExerciseId(@NonNull String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
                return this;
            }
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        public Bundle getArguments() {
            // The copied value is the String reference held in the map.
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("exerciseId")) {
                __outArguments.putString("exerciseId",
                        (String) this.arguments.get("exerciseId"));
            }

            return __outArguments;
        }

        @NonNull
        public String getExerciseId() {
            return (String) this.arguments.get("exerciseId");
        }

        /**
         * Different ids or different runtime classes both make the result false.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NavGraphHomeDirections.ActionCaptureSst
                        that = (NavGraphHomeDirections.ActionCaptureSst) object;
                if (this.arguments.containsKey("exerciseId")
                        != that.arguments.containsKey("exerciseId")) {
                    return false;
                } else {
                    if (this.getExerciseId() != null) {
                        if (!this.getExerciseId().equals(that.getExerciseId())) {
                            return false;
                        }
                    } else if (that.getExerciseId() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Two ActionCaptureSst objects holding the same id always hash alike, since the action id
         * term is fixed for the class.
         */
        public int hashCode() {
            int result = 1;
            result =
                    31 * result + (this.getExerciseId() != null ? this.getExerciseId().hashCode()
                            : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Output has the form ActionCaptureSst(actionId=<int>){exerciseId=<id>}.
         */
        public String toString() {
            return "ActionCaptureSst(actionId=" + this.getActionId() + "){exerciseId="
                    + this.getExerciseId() + "}";
        }

        /**
         * The resource id that selects the sst-capture action.
         */
        public int getActionId() {
            return R.id.action_capture_sst;
        }
    }

    /**
     * Action for R.id.action_capture_avbt with a single non-null exerciseId.
     */
    public static class ActionCaptureAvbt implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Validation happens once at construction and again in each setter call, so the map never
         * holds null for this key.
         */
        private ActionCaptureAvbt(String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
            }
        }

        public NavGraphHomeDirections.ActionCaptureAvbt setExerciseId(
                @NonNull String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
                return this;
            }
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        public Bundle getArguments() {
            // Builds the Bundle on each call from the current map contents.
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("exerciseId")) {
                __outArguments.putString("exerciseId",
                        (String) this.arguments.get("exerciseId"));
            }

            return __outArguments;
        }

        @NonNull
        public String getExerciseId() {
            return (String) this.arguments.get("exerciseId");
        }

        /**
         * An ActionCaptureAvbt and an ActionCaptureVbt with the same id are not equal, because the
         * runtime classes differ.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NavGraphHomeDirections.ActionCaptureAvbt
                        that = (NavGraphHomeDirections.ActionCaptureAvbt) object;
                if (this.arguments.containsKey("exerciseId")
                        != that.arguments.containsKey("exerciseId")) {
                    return false;
                } else {
                    if (this.getExerciseId() != null) {
                        if (!this.getExerciseId().equals(that.getExerciseId())) {
                            return false;
                        }
                    } else if (that.getExerciseId() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * The result is 961 + 31 * h + actionId, where h is the exerciseId hash, evaluated with
         * int wrap-around.
         */
        public int hashCode() {
            int result = 1;
            result =
                    31 * result + (this.getExerciseId() != null ? this.getExerciseId().hashCode()
                            : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionCaptureAvbt(actionId=" + this.getActionId() + "){exerciseId="
                    + this.getExerciseId() + "}";
        }

        /**
         * The resource id that selects the avbt-capture action.
         */
        public int getActionId() {
            return R.id.action_capture_avbt;
        }
    }

    /**
     * Action for R.id.action_global_exercise_instructions with a single non-null exerciseId, built
     * through actionGlobalExerciseInstructions.
     */
    public static class ActionGlobalExerciseInstructions implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * A null id throws IllegalArgumentException here, so the object is never created without
         * an exerciseId.
         */
        private ActionGlobalExerciseInstructions(String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
            }
        }

        /**
         * Returns this so the call can be chained right after the factory.
         */
        public NavGraphHomeDirections.ActionGlobalExerciseInstructions setExerciseId(
                @NonNull String exerciseId) {
            if (exerciseId == null) {
                throw new IllegalArgumentException(
                        "Argument \"exerciseId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("exerciseId", exerciseId);
                return this;
            }
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        public Bundle getArguments() {
            // The Bundle carries only exerciseId, as a String.
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("exerciseId")) {
                __outArguments.putString("exerciseId",
                        (String) this.arguments.get("exerciseId"));
            }

            return __outArguments;
        }

        @NonNull
        public String getExerciseId() {
            return (String) this.arguments.get("exerciseId");
        }

        /**
         * Same rules as the other single-id actions: same runtime class, equal exerciseId and
         * equal action id.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NavGraphHomeDirections.ActionGlobalExerciseInstructions
                        that = (NavGraphHomeDirections.ActionGlobalExerciseInstructions) object;
                if (this.arguments.containsKey("exerciseId")
                        != that.arguments.containsKey("exerciseId")) {
                    return false;
                } else {
                    if (this.getExerciseId() != null) {
                        if (!this.getExerciseId().equals(that.getExerciseId())) {
                            return false;
                        }
                    } else if (that.getExerciseId() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * For exerciseId "a" the result is 31 * 128 + actionId = 3968 + actionId, the same string
         * term as in every other single-id class; only the action id term sets it apart.
         */
        public int hashCode() {
            int result = 1;
            result =
                    31 * result + (this.getExerciseId() != null ? this.getExerciseId().hashCode()
                            : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Splits the label across two string pieces, but the printed form matches the other
         * classes: name, action id, then the braced exerciseId.
         */
        public String toString() {
            return "ActionGlobalExerciseInstructions(actionId=" + this.getActionId()
                    + "){exerciseId=" + this.getExerciseId() + "}";
        }

        /**
         * The resource id that selects the global exercise-instructions action.
         */
        public int getActionId() {
            return R.id.action_global_exercise_instructions;
        }
    }
}
