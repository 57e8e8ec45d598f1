/*
 * Offers static factories for the navigation actions that start from the exercise progress screen.
 * ActionReviewMeasurement is defined here: it carries an exercise id and a measurement id and
 * targets R.id.action_review_measurement. Every other factory forwards its arguments unchanged to
 * the matching NavGraphHomeDirections factory. Callers hand the returned NavDirections to a
 * NavController, which reads the action id and the argument Bundle from it.
 */
package com.evrono.capture.ui.home.profile.progress;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.evrono.capture.NavGraphHomeDirections;
import com.evrono.capture.R;

import java.util.HashMap;

public class AthleteExerciseProgressFragmentDirections {
  /**
   * The constructor is private, so the class is never instantiated and is used only through its
   * static factories.
   */
  private AthleteExerciseProgressFragmentDirections() {
  }

  @NonNull
  public static ActionReviewMeasurement actionReviewMeasurement(@NonNull String exerciseId,
      @NonNull String measurementId) {
    // The ActionReviewMeasurement constructor rejects a null id with IllegalArgumentException.
    return new ActionReviewMeasurement(exerciseId, measurementId);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionGlobalExerciseInstructions actionGlobalExerciseInstructions(
      @Nullable String exerciseId) {
    // This is the only factory here whose exerciseId is declared nullable, and a null is passed
    // through unchanged.
    return NavGraphHomeDirections.actionGlobalExerciseInstructions(exerciseId);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionCaptureAvbt actionCaptureAvbt(
      @NonNull String exerciseId) {
    // Each capture factory from here through actionCaptureRepeated takes only an exercise id and
    // returns the NavGraphHomeDirections action type directly, without wrapping it.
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
    // Leads to the progress screen action of the graph, again keyed only by the exercise id.
    return NavGraphHomeDirections.actionViewProgress(exerciseId);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionUpdateMeasurement actionUpdateMeasurement(
      @NonNull String exerciseId, @NonNull String measurementId) {
    // Takes the same two ids as the review actions but forwards them to the update-measurement
    // action.
    return NavGraphHomeDirections.actionUpdateMeasurement(exerciseId, measurementId);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionEditAthlete actionEditAthlete(
      @NonNull String athleteId) {
    // This action takes an athlete id rather than an exercise id.
    return NavGraphHomeDirections.actionEditAthlete(athleteId);
  }

  @NonNull
  public static NavGraphHomeDirections.ActionReview actionReview(@NonNull String exerciseId,
      @NonNull String measurementId) {
    // Takes the same two arguments as actionReviewMeasurement but forwards them to the graph-wide
    // review action instead of this screen's own.
    return NavGraphHomeDirections.actionReview(exerciseId, measurementId);
  }

  /**
   * NavDirections for this screen's own review-measurement action. Both ids are required and
   * stored in a raw HashMap keyed by the argument names.
   */
  public static class ActionReviewMeasurement implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionReviewMeasurement(@NonNull String exerciseId, @NonNull String measurementId) {
      if (exerciseId == null) {
        throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("exerciseId", exerciseId);
      if (measurementId == null) {
        throw new IllegalArgumentException("Argument \"measurementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementId", measurementId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionReviewMeasurement setExerciseId(@NonNull String exerciseId) {
      if (exerciseId == null) {
        throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("exerciseId", exerciseId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionReviewMeasurement setMeasurementId(@NonNull String measurementId) {
      if (measurementId == null) {
        throw new IllegalArgumentException("Argument \"measurementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementId", measurementId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Every call builds a new Bundle; both keys are always present because the constructor
      // stores both.
      Bundle __result = new Bundle();
      if (arguments.containsKey("exerciseId")) {
        String exerciseId = (String) arguments.get("exerciseId");
        __result.putString("exerciseId", exerciseId);
      }
      if (arguments.containsKey("measurementId")) {
        String measurementId = (String) arguments.get("measurementId");
        __result.putString("measurementId", measurementId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getExerciseId() {
      // The value is non-null because the constructor and both setters refuse null.
      return (String) arguments.get("exerciseId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMeasurementId() {
      return (String) arguments.get("measurementId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionReviewMeasurement that = (ActionReviewMeasurement)object;
      if (arguments.containsKey("exerciseId") != that.arguments.containsKey("exerciseId")) {
        return false;
      }
      if (getExerciseId() != null ? !getExerciseId().equals(that.getExerciseId()) : that.getExerciseId() != null) {
        return false;
      }
      if (arguments.containsKey("measurementId") != that.arguments.containsKey("measurementId")) {
        return false;
      }
      if (getMeasurementId() != null ? !getMeasurementId().equals(that.getMeasurementId()) : that.getMeasurementId() != null) {
        return false;
      }
      // The action id is compared too, although for this class it is always
      // R.id.action_review_measurement.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getExerciseId() != null ? getExerciseId().hashCode() : 0);
      result = 31 * result + (getMeasurementId() != null ? getMeasurementId().hashCode() : 0);
      // The hash folds each part in as 31 * result + part, in the same order that equals compares
      // them. With id hashes a and b and action id c, the result is 31 * (31 * (31 + a) + b) + c.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces "ActionReviewMeasurement(actionId=<id>){exerciseId=..., measurementId=...}".
      return "ActionReviewMeasurement(actionId=" + getActionId() + "){"
          + "exerciseId=" + getExerciseId()
          + ", measurementId=" + getMeasurementId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_review_measurement;
    }
  }
}
