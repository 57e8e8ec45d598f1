/*
 * Carries the single required exerciseId navigation argument for the progress screen, stored in a
 * raw HashMap under the key "exerciseId". fromBundle reads and validates the value from a Bundle,
 * toBundle writes it back, and Builder creates a new instance or copies an existing one. Equality,
 * hashing and toString all depend on that one value. fromBundle, the String Builder constructor
 * and setExerciseId each reject a null id with IllegalArgumentException.
 */
package com.evrono.capture.ui.home.profile.progress;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AthleteExerciseProgressFragmentArgs implements NavArgs {
  /**
   * The map only ever holds the exerciseId key, and the getters cast the value back to String.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private AthleteExerciseProgressFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AthleteExerciseProgressFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AthleteExerciseProgressFragmentArgs fromBundle(Bundle bundle) {
    AthleteExerciseProgressFragmentArgs __result = new AthleteExerciseProgressFragmentArgs();
    // The class loader is set before any read so the bundle can unparcel its contents with this
    // class's loader.
    bundle.setClassLoader(AthleteExerciseProgressFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("exerciseId")) {
      String exerciseId;
      exerciseId = bundle.getString("exerciseId");
      if (exerciseId == null) {
        throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("exerciseId", exerciseId);
    } else {
      // The argument has no default value, so a missing key is an error rather than a null.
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
    // The key is written only when present; every instance produced by fromBundle or Builder has
    // it.
    if (arguments.containsKey("exerciseId")) {
      String exerciseId = (String) arguments.get("exerciseId");
      __result.putString("exerciseId", exerciseId);
    }
    return __result;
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
    AthleteExerciseProgressFragmentArgs that = (AthleteExerciseProgressFragmentArgs)object;
    // Key presence is compared first, so an absent key and a key mapped to null are not equal even
    // though both getters return null.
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
    // The hash starts at 1 and multiplies by 31, so a null id hashes to 31 and any other id to 31
    // plus its string hash.
    result = 31 * result + (getExerciseId() != null ? getExerciseId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AthleteExerciseProgressFragmentArgs{"
        + "exerciseId=" + getExerciseId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copying the entries means that later setters on this builder leave the original instance
     * unchanged.
     */
    public Builder(AthleteExerciseProgressFragmentArgs original) {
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
    @SuppressWarnings("unchecked")
    public AthleteExerciseProgressFragmentArgs build() {
      // The private constructor copies the map again, so changing the builder afterwards does not
      // affect instances it has already built.
      AthleteExerciseProgressFragmentArgs result = new AthleteExerciseProgressFragmentArgs(arguments);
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
    public String getExerciseId() {
      return (String) arguments.get("exerciseId");
    }
  }
}
