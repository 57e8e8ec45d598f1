/*
 * Carries the single navigation argument exerciseId for the timing capture screen. It is kept in a
 * map and converted to and from a Bundle. fromBundle rejects a missing or null id, and Builder
 * creates or copies instances with the same checks.
 */
package com.evrono.capture.ui.home.exercisecapture.timing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TimingCaptureFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; every access casts the value to String.
   */
  private final HashMap arguments = new HashMap();

  private TimingCaptureFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TimingCaptureFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TimingCaptureFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TimingCaptureFragmentArgs __result = new TimingCaptureFragmentArgs();
    // Sets the class loader so the Bundle can unparcel its contents with this app's classes.
    bundle.setClassLoader(TimingCaptureFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("exerciseId")) {
      String exerciseId;
      exerciseId = bundle.getString("exerciseId");
      // A key that is present but holds null is rejected in the same way as a missing key.
      if (exerciseId == null) {
        throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("exerciseId", exerciseId);
    } else {
      throw new IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue");
    }
    // An instance returned from here always holds a non-null exerciseId.
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getExerciseId() {
    return (String) arguments.get("exerciseId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written only when it is present, so an empty map gives an empty Bundle.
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
    TimingCaptureFragmentArgs that = (TimingCaptureFragmentArgs) object;
    // Two instances are equal only if both hold or both lack the key and the ids match by equals.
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
    // Seeded with 1 and multiplied by 31, the same pattern as equals, so equal instances hash
    // alike; a null id contributes 0.
    result = 31 * result + (getExerciseId() != null ? getExerciseId().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "TimingCaptureFragmentArgs{"
        + "exerciseId=" + getExerciseId()
        + "}";
  }

  @SuppressWarnings("WeakerAccess")
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(TimingCaptureFragmentArgs original) {
      // Copies the map's entries, so later setters do not change the original instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String exerciseId) {
      if (exerciseId == null) {
        throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("exerciseId", exerciseId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TimingCaptureFragmentArgs build() {
      // The built instance copies the Builder's map, so later changes to the Builder do not reach
      // it.
      TimingCaptureFragmentArgs result = new TimingCaptureFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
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
