/*
 * Carries this fragment's navigation arguments, which consist of one required exerciseId string
 * kept in an untyped map under that key. fromBundle parses an Android Bundle into an instance, and
 * toBundle writes the value back out. The Builder copies or creates the map and can replace the
 * value. fromBundle and both Builder constructors reject a missing or null id, so every instance
 * built through them holds a non-null exerciseId.
 */
package com.evrono.capture.ui.home.exercisecapture.standard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class StandardCaptureFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; values are cast back to String on read, which is why the reads
   * suppress unchecked warnings.
   */
  private final HashMap arguments = new HashMap();

  private StandardCaptureFragmentArgs() {
  }

  private StandardCaptureFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, so later setExerciseId calls on the
    // Builder do not change args that were already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static StandardCaptureFragmentArgs fromBundle(Bundle bundle) {
    StandardCaptureFragmentArgs __result = new StandardCaptureFragmentArgs();
    // The class loader is set before any read so the Bundle can unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(StandardCaptureFragmentArgs.class.getClassLoader());
    // A missing key and a present key with a null value both end in IllegalArgumentException,
    // because exerciseId has no default value.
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
    // The key is only written when present, so an instance without it would give an empty Bundle
    // rather than one holding a null string.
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
    StandardCaptureFragmentArgs that = (StandardCaptureFragmentArgs) object;
    // Key presence is compared first so that an absent key and a key mapped to null are not
    // treated as equal; after that the values are compared in a null-safe way.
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
    // Starts from 1, so the result is 31 plus the id's hash, or 31 when the id is null.
    result = 31 * result + (getExerciseId() != null ? getExerciseId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StandardCaptureFragmentArgs{"
        + "exerciseId=" + getExerciseId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(StandardCaptureFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String exerciseId) {
      if (exerciseId == null) {
        throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("exerciseId", exerciseId);
    }

    @NonNull
    public StandardCaptureFragmentArgs build() {
      StandardCaptureFragmentArgs result = new StandardCaptureFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setExerciseId(String exerciseId) {
      if (exerciseId == null) {
        throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("exerciseId", exerciseId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getExerciseId() {
      return (String) arguments.get("exerciseId");
    }
  }
}
