/*
 * Navigation directions for the category menu: static factories return NavDirections objects that
 * carry an action id and a Bundle of arguments for NavController.navigate. The one local action,
 * which opens the exercise menu, keeps its category name in a map and copies it into a Bundle on
 * request. The other factories forward to the home graph's global actions.
 */
package com.evrono.capture.ui.home.categorymenu;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evrono.capture.NavGraphHomeDirections;
import com.evrono.capture.R;

import java.util.HashMap;

public class CategoryMenuFragmentDirections {
  /**
   * The private constructor leaves the static factories as the only entry points.
   */
  private CategoryMenuFragmentDirections() {
  }

  @NonNull
  public static ActionViewExerciseMenu actionViewExerciseMenu(@NonNull String categoryName) {
    return new ActionViewExerciseMenu(categoryName);
  }

  /**
   * From here to the end of the outer class, each factory forwards to the same-named method of
   * NavGraphHomeDirections, so the home graph's global actions can also be reached through this
   * fragment's directions.
   */
  @NonNull
  public static NavGraphHomeDirections.ActionGlobalExerciseInstructions actionGlobalExerciseInstructions(
      @NonNull String exerciseId) {
    return NavGraphHomeDirections.actionGlobalExerciseInstructions(exerciseId);
  }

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

  @NonNull
  public static NavGraphHomeDirections.ActionReview actionReview(@NonNull String exerciseId,
      @NonNull String measurementId) {
    return NavGraphHomeDirections.actionReview(exerciseId, measurementId);
  }

  /**
   * Arguments live in a name-keyed map rather than in fields, so getArguments, equals and hashCode
   * all read them by the same key, categoryName.
   */
  public static class ActionViewExerciseMenu implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private ActionViewExerciseMenu(@NonNull String categoryName) {
      // The annotation does not stop a null at run time, so the value is checked explicitly and a
      // null is rejected.
      if (categoryName == null) {
        throw new IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryName", categoryName);
    }

    @NonNull
    public ActionViewExerciseMenu setCategoryName(@NonNull String categoryName) {
      if (categoryName == null) {
        throw new IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryName", categoryName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Only keys present in the map are copied; the constructor always stores categoryName and
      // nothing removes it, so the Bundle always carries it.
      if (arguments.containsKey("categoryName")) {
        String categoryName = (String) arguments.get("categoryName");
        __result.putString("categoryName", categoryName);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Identifies the navigation graph action this direction triggers.
      return R.id.action_view_exercise_menu;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCategoryName() {
      return (String) arguments.get("categoryName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionViewExerciseMenu that = (ActionViewExerciseMenu) object;
      // Two actions are equal when both hold or both lack the key, their names match null-safely
      // and their action ids match.
      if (arguments.containsKey("categoryName") != that.arguments.containsKey("categoryName")) {
        return false;
      }
      if (getCategoryName() != null ? !getCategoryName().equals(that.getCategoryName()) : that.getCategoryName() != null) {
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
      // Combines the same values that equals compares, so equal actions hash alike: with name hash
      // h and action id a, the result is 31 × (31 + h) + a, that is 961 + 31h + a.
      result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // For a category named Jumps the output reads
      // ActionViewExerciseMenu(actionId=…){categoryName=Jumps}, with the numeric resource id in
      // place of the dots.
      return "ActionViewExerciseMenu(actionId=" + getActionId() + "){"
          + "categoryName=" + getCategoryName()
          + "}";
    }
  }
}
