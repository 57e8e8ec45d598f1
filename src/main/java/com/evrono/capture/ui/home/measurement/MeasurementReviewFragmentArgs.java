/*
 * Carries the two required string ids, for the exercise and the measurement, into the review
 * screen. fromBundle reads and checks them from the fragment's argument bundle, toBundle writes
 * them back, and the Builder assembles a new set from two strings or from an existing set. Values
 * live in one map keyed by argument name, and equality, hashing and the text form all read that
 * map through the getters.
 */
package com.evrono.capture.ui.home.measurement;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MeasurementReviewFragmentArgs implements NavArgs {
  @SuppressWarnings("unused")
  private final HashMap arguments = new HashMap();

  private MeasurementReviewFragmentArgs() {
  }

  @SuppressWarnings("unused")
  private MeasurementReviewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MeasurementReviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MeasurementReviewFragmentArgs __result = new MeasurementReviewFragmentArgs();
    // The class loader is set before any read so the bundle can unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(MeasurementReviewFragmentArgs.class.getClassLoader());
    // Each key must be present and non-null; a missing or null value throws
    // IllegalArgumentException, because neither argument has a default.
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
    if (bundle.containsKey("measurementId")) {
      String measurementId;
      measurementId = bundle.getString("measurementId");
      if (measurementId == null) {
        throw new IllegalArgumentException("Argument \"measurementId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("measurementId", measurementId);
    } else {
      throw new IllegalArgumentException("Required argument \"measurementId\" is missing and does not have an android:defaultValue");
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
  public String getMeasurementId() {
    return (String) arguments.get("measurementId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written; an object made by fromBundle always holds both, so
    // it yields both entries.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    MeasurementReviewFragmentArgs that = (MeasurementReviewFragmentArgs) object;
    // Two sets are equal only when each key is present in both or in neither and the values match;
    // a key absent from both compares equal through the null checks.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines both values with the usual multiplier of 31, counting null as 0, so equal sets hash
    // alike.
    result = 31 * result + (getExerciseId() != null ? getExerciseId().hashCode() : 0);
    result = 31 * result + (getMeasurementId() != null ? getMeasurementId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MeasurementReviewFragmentArgs{"
        + "exerciseId=" + getExerciseId()
        + ", measurementId=" + getMeasurementId()
        + "}";
  }

  /**
   * A mutable builder: the setters replace a value and return the builder so calls can be chained,
   * and build copies the current map.
   */
  public static class Builder {
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing set, so values can be changed without touching the
     * original.
     */
    public Builder(MeasurementReviewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Checks each id for null before storing it; exerciseId is checked first, so a call with both
     * null reports exerciseId.
     */
    public Builder(@NonNull String exerciseId, @NonNull String measurementId) {
      if (exerciseId == null) {
        throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("exerciseId", exerciseId);
      if (measurementId == null) {
        throw new IllegalArgumentException("Argument \"measurementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementId", measurementId);
    }

    @NonNull
    public MeasurementReviewFragmentArgs build() {
      MeasurementReviewFragmentArgs result = new MeasurementReviewFragmentArgs(arguments);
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
    public Builder setMeasurementId(@NonNull String measurementId) {
      if (measurementId == null) {
        throw new IllegalArgumentException("Argument \"measurementId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("measurementId", measurementId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getExerciseId() {
      return (String) arguments.get("exerciseId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMeasurementId() {
      return (String) arguments.get("measurementId");
    }
  }
}
