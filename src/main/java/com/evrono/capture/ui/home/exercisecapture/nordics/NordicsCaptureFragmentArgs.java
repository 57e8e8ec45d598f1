/*
 * Holds the navigation arguments for the Nordic capture screen, which consist of one required
 * String, exerciseId, kept in a HashMap under that key. fromBundle rebuilds the arguments from a
 * Bundle and rejects a missing or null id, toBundle writes them back, and the Builder creates or
 * copies an instance before build produces the final one. equals, hashCode and toString compare,
 * hash and print only that single entry.
 */
package com.evrono.capture.ui.home.exercisecapture.nordics;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("ALL")
public class NordicsCaptureFragmentArgs implements NavArgs {
  /**
   * The raw HashMap stores the id under the literal key "exerciseId", and every method here must
   * use that same literal.
   */
  @SuppressWarnings("ALL")
  private final HashMap arguments = new HashMap();

  private NordicsCaptureFragmentArgs() {
  }

  @SuppressWarnings("ALL")
  private NordicsCaptureFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copying the Builder's map means later setExerciseId calls on that Builder do not change an
    // instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("ALL")
  public static NordicsCaptureFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NordicsCaptureFragmentArgs __result = new NordicsCaptureFragmentArgs();
    bundle.setClassLoader(NordicsCaptureFragmentArgs.class.getClassLoader());
    // Absence and an explicit null both fail with IllegalArgumentException, so every instance
    // returned from here or from the Builder holds a non-null exerciseId.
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

  @SuppressWarnings("ALL")
  @NonNull
  public String getExerciseId() {
    return (String) arguments.get("exerciseId");
  }

  @SuppressWarnings("ALL")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written only if present, so an instance with an empty map would give an empty
    // Bundle that fromBundle rejects.
    if (arguments.containsKey("exerciseId")) {
      String exerciseId = (String) arguments.get("exerciseId");
      __result.putString("exerciseId", exerciseId);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("ALL")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NordicsCaptureFragmentArgs that = (NordicsCaptureFragmentArgs) object;
    // Two instances are equal only when both have or both lack the key and their ids match by
    // equals.
    if (arguments.containsKey("exerciseId") != that.arguments.containsKey("exerciseId")) {
      return false;
    }
    if (getExerciseId() != null ? !getExerciseId().equals(that.getExerciseId()) : that.getExerciseId() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("ALL")
  public int hashCode() {
    int result = 1;
    // With result starting at 1, the hash is 31 plus the id's hash, or 31 when no id is stored.
    result = 31 * result + (getExerciseId() != null ? getExerciseId().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("ALL")
  public String toString() {
    return "NordicsCaptureFragmentArgs{"
        + "exerciseId=" + getExerciseId()
        + "}";
  }

  @SuppressWarnings("ALL")
  public static class Builder {
    @SuppressWarnings("ALL")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("ALL")
    public Builder(@NonNull NordicsCaptureFragmentArgs original) {
      // Starts from a copy of another instance's arguments so the id can be changed without
      // touching that instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("ALL")
    public Builder(@NonNull String exerciseId) {
      if (exerciseId == null) {
        throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("exerciseId", exerciseId);
    }

    @NonNull
    public NordicsCaptureFragmentArgs build() {
      NordicsCaptureFragmentArgs result = new NordicsCaptureFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("ALL")
    public Builder setExerciseId(@NonNull String exerciseId) {
      if (exerciseId == null) {
        throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("exerciseId", exerciseId);
      return this;
    }

    @SuppressWarnings("ALL")
    @NonNull
    public String getExerciseId() {
      return (String) arguments.get("exerciseId");
    }
  }
}
