/*
 * Carries the single required navigation argument, the exercise id, between a Bundle and a typed
 * object. fromBundle validates the id and copies it into a raw map, toBundle writes it back under
 * the same key, and Builder creates a new instance or edits a copy of an existing one. Equality,
 * hash and string form depend only on that id.
 */
package com.evrono.capture.ui.home.exerciseinstructions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ExerciseInstructionFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; the only key ever stored is exerciseId, and every public creation path
   * rejects a null value for it.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ExerciseInstructionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ExerciseInstructionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ExerciseInstructionFragmentArgs fromBundle(Bundle bundle) {
    ExerciseInstructionFragmentArgs __result = new ExerciseInstructionFragmentArgs();
    bundle.setClassLoader(ExerciseInstructionFragmentArgs.class.getClassLoader());
    // A missing key and a key mapped to null both throw IllegalArgumentException, so a successful
    // result always holds a non-null id.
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
  public String getExerciseId() {
    return (String) arguments.get("exerciseId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written only when present; for any instance holding an id, toBundle followed by
    // fromBundle yields an equal instance.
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
    ExerciseInstructionFragmentArgs that = (ExerciseInstructionFragmentArgs) object;
    // Presence is compared before values, then the ids are compared with a null-safe equals.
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
    // With no id the hash is 31 * 1 + 0 = 31; otherwise it is 31 plus the string's hash.
    result = 31 * result + (getExerciseId() != null ? getExerciseId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ExerciseInstructionFragmentArgs{"
        + "exerciseId=" + getExerciseId()
        + "}";
  }

  /**
   * Holds its own map, and build copies it into the new instance, so later setter calls do not
   * change instances already built.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ExerciseInstructionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String exerciseId) {
      if (exerciseId == null) {
        throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("exerciseId", exerciseId);
    }

    @SuppressWarnings("unchecked")
    public ExerciseInstructionFragmentArgs build() {
      ExerciseInstructionFragmentArgs result = new ExerciseInstructionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setExerciseId(@NonNull String exerciseId) {
      // The @NonNull annotation is not enforced at runtime, so a Java caller passing null is
      // rejected here.
      if (exerciseId == null) {
        throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("exerciseId", exerciseId);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getExerciseId() {
      return (String) arguments.get("exerciseId");
    }
  }
}
