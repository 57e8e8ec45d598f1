/*
 * Holds the single required exerciseId navigation argument for the user-input capture screen and
 * converts it to and from a Bundle. fromBundle validates the bundle and fails fast. Builder
 * assembles an instance from a string or copies an existing one, and toBundle writes the value
 * back under the same key. Values live in an untyped map keyed by argument name, and equality and
 * hashing depend only on exerciseId.
 */
package com.evrono.capture.ui.home.exercisecapture.userinput;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class UserInputCaptureFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; only the "exerciseId" key is used, and it holds a String.
   */
  private final HashMap arguments = new HashMap();

  private UserInputCaptureFragmentArgs() {
  }

  private UserInputCaptureFragmentArgs(HashMap argumentsMap) {
    // Copies the map so later Builder changes don't alter an already built instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static UserInputCaptureFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UserInputCaptureFragmentArgs __result = new UserInputCaptureFragmentArgs();
    // Set before reading so that values unparcelled from the bundle resolve against this class's
    // loader.
    bundle.setClassLoader(UserInputCaptureFragmentArgs.class.getClassLoader());
    // A missing key and a present-but-null value both raise IllegalArgumentException, so a
    // returned instance always holds a non-null id.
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
  @NonNull
  public String getExerciseId() {
    return (String) arguments.get("exerciseId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key only if it is present; instances made by fromBundle or by either Builder
    // constructor always have it.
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
    UserInputCaptureFragmentArgs that = (UserInputCaptureFragmentArgs) object;
    // Two instances are equal only when the key is present in both or absent in both and the ids
    // match; two null ids count as equal.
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
    // Uses the same single field as equals, so equal args hash equally; a null id contributes 0.
    result = 31 * result + (getExerciseId() != null ? getExerciseId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UserInputCaptureFragmentArgs{"
        + "exerciseId=" + getExerciseId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(UserInputCaptureFragmentArgs original) {
      // Copies the original's map, so setters on this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String exerciseId) {
      // Rejects null at runtime, since @NonNull is only an annotation and does not stop a null
      // caller.
      if (exerciseId == null) {
        throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("exerciseId", exerciseId);
    }

    @NonNull
    public UserInputCaptureFragmentArgs build() {
      UserInputCaptureFragmentArgs result = new UserInputCaptureFragmentArgs(arguments);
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
