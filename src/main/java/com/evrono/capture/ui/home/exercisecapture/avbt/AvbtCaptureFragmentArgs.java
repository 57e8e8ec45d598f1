/*
 * Carries the capture screen's single navigation argument, a non-null exerciseId string, in a map.
 * fromBundle reads it from a fragment's argument Bundle and rejects a missing or null value.
 * toBundle writes it back under the same key, and Builder creates or copies instances. equals,
 * hashCode and toString all depend only on that one key.
 */
package com.evrono.capture.ui.home.exercisecapture.avbt;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AvbtCaptureFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AvbtCaptureFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AvbtCaptureFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AvbtCaptureFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AvbtCaptureFragmentArgs __result = new AvbtCaptureFragmentArgs();
    // The class loader is set before reading, so the Bundle unparcels its contents with this app's
    // classes.
    bundle.setClassLoader(AvbtCaptureFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("exerciseId")) {
      String exerciseId;
      exerciseId = bundle.getString("exerciseId");
      if (exerciseId == null) {
        throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("exerciseId", exerciseId);
    } else {
      // exerciseId has no default, so a bundle without it fails here instead of yielding a null
      // id.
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
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("exerciseId")) {
      String exerciseId = (String) arguments.get("exerciseId");
      __outBundle.putString("exerciseId", exerciseId);
    }
    return __outBundle;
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
    AvbtCaptureFragmentArgs that = (AvbtCaptureFragmentArgs) object;
    if (arguments.containsKey("exerciseId") != that.arguments.containsKey("exerciseId")) {
      return false;
    }
    // Null-safe comparison: two args with no id are equal, and otherwise the strings must match.
    if (getExerciseId() != null ? !getExerciseId().equals(that.getExerciseId()) : that.getExerciseId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: the result is 31 plus the id's hash, or just 31 when no id is present.
    result = 31 * result + (getExerciseId() != null ? getExerciseId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AvbtCaptureFragmentArgs{"
        + "exerciseId=" + getExerciseId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(AvbtCaptureFragmentArgs original) {
      // The entries are copied into the builder's own map, so setters on the builder leave the
      // original untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String exerciseId) {
      // @NonNull does not block null at runtime, so the check is repeated here and in
      // setExerciseId.
      if (exerciseId == null) {
        throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("exerciseId", exerciseId);
    }

    @NonNull
    public AvbtCaptureFragmentArgs build() {
      // The constructor copies the builder's map, so later setter calls do not change args that
      // were already built.
      AvbtCaptureFragmentArgs result = new AvbtCaptureFragmentArgs(arguments);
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
