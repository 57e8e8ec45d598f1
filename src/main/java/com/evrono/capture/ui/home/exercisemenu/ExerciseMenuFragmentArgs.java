/*
 * Holds this fragment's single required argument, the category name, in a string-keyed map and
 * moves it to and from a Bundle. fromBundle is the path the fragment uses, and it rejects a bundle
 * whose categoryName is missing or null. The Builder creates instances directly and applies the
 * same non-null rule.
 */
package com.evrono.capture.ui.home.exercisemenu;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ExerciseMenuFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only "categoryName" is ever put into it, always as a String.
   */
  private final HashMap arguments = new HashMap();

  private ExerciseMenuFragmentArgs() {
  }

  /**
   * Copies the builder's map, so later builder changes do not reach an instance that is already
   * built.
   */
  private ExerciseMenuFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ExerciseMenuFragmentArgs fromBundle(Bundle bundle) {
    ExerciseMenuFragmentArgs __result = new ExerciseMenuFragmentArgs();
    // Sets the class loader before reading, so any parcelled contents are unpacked with this app's
    // classes.
    bundle.setClassLoader(ExerciseMenuFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("categoryName")) {
      String categoryName;
      categoryName = bundle.getString("categoryName");
      if (categoryName == null) {
        throw new IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("categoryName", categoryName);
    } else {
      throw new IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getCategoryName() {
    return (String) arguments.get("categoryName");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key only if it is present; a bundle made from an instance without it would make
    // fromBundle throw.
    if (arguments.containsKey("categoryName")) {
      String categoryName = (String) arguments.get("categoryName");
      __result.putString("categoryName", categoryName);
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
    ExerciseMenuFragmentArgs that = (ExerciseMenuFragmentArgs) object;
    // Two instances are equal only if both have or both lack the key and their values match, with
    // two nulls counting as equal.
    if (arguments.containsKey("categoryName") != that.arguments.containsKey("categoryName")) {
      return false;
    }
    if (getCategoryName() != null ? !getCategoryName().equals(that.getCategoryName()) : that.getCategoryName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For "Jump" the result is 31 + "Jump".hashCode(); with no value it is 31.
    result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ExerciseMenuFragmentArgs{"
        + "categoryName=" + getCategoryName()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's arguments, so settings can be changed without
     * touching that instance.
     */
    public Builder(ExerciseMenuFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Requires a non-null category name up front, so an instance built from this builder always
     * carries the key.
     */
    public Builder(String categoryName) {
      if (categoryName == null) {
        throw new IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryName", categoryName);
    }

    public ExerciseMenuFragmentArgs build() {
      ExerciseMenuFragmentArgs result = new ExerciseMenuFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCategoryName(String categoryName) {
      if (categoryName == null) {
        throw new IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryName", categoryName);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getCategoryName() {
      return (String) arguments.get("categoryName");
    }
  }
}
