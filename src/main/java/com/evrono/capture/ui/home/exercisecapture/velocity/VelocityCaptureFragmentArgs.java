/*
 * Holds the single required navigation argument, exerciseId, for the velocity capture screen.
 * fromBundle reads and validates it from a Bundle, toBundle writes it back, and Builder creates or
 * edits an instance. All of these keep the value in a private map under the key "exerciseId", and
 * equality and hash code depend on that value alone.
 */
package com.evrono.capture.ui.home.exercisecapture.velocity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VelocityCaptureFragmentArgs implements NavArgs {
  /**
   * Raw map of argument values by name; it holds at most the exerciseId key, and the getters cast
   * the value back to String.
   */
  private final HashMap arguments = new HashMap();

  private VelocityCaptureFragmentArgs() {
  }

  private VelocityCaptureFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VelocityCaptureFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VelocityCaptureFragmentArgs __result = new VelocityCaptureFragmentArgs();
    // Sets this class's loader on the bundle before any value is read from it.
    bundle.setClassLoader(VelocityCaptureFragmentArgs.class.getClassLoader());
    // A missing key and a key holding null both throw IllegalArgumentException, so a returned
    // instance always holds a non-null exerciseId.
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
    // The key is written only when present; instances from fromBundle or the String-taking builder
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
    VelocityCaptureFragmentArgs that = (VelocityCaptureFragmentArgs) object;
    // Compares presence first, then compares the value with null-safe equality.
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
    // Seed 1, times 31, plus the id's hash, or 0 when the id is null.
    result = 31 * result + (getExerciseId() != null ? getExerciseId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VelocityCaptureFragmentArgs{"
        + "exerciseId=" + getExerciseId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the map, so edits made through this builder leave the original instance unchanged.
     */
    public Builder(@NonNull VelocityCaptureFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String exerciseId) {
      if (exerciseId == null) {
        throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("exerciseId", exerciseId);
    }

    @NonNull
    public VelocityCaptureFragmentArgs build() {
      // The constructor copies the map, so later setExerciseId calls on this builder do not alter
      // instances already built.
      VelocityCaptureFragmentArgs result = new VelocityCaptureFragmentArgs(arguments);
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
