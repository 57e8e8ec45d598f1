/*
 * Carries the athlete category screen's one navigation argument, "category", between a Bundle and
 * typed code. fromBundle reads and checks it, toBundle writes it back, and Builder makes a new set
 * or copies an existing one. Every path that stores the value refuses null, so a built object
 * always holds a non-null category.
 */
package com.evrono.capture.ui.home.profile.category;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Holds this screen's single required argument, category, which is never null once built.
 */
public class AthleteCategoryFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name, so the literal "category" must match in every method that reads or
   * writes it.
   */
  private final HashMap arguments = new HashMap();

  private AthleteCategoryFragmentArgs() {
  }

  private AthleteCategoryFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AthleteCategoryFragmentArgs fromBundle(Bundle bundle) {
    AthleteCategoryFragmentArgs __result = new AthleteCategoryFragmentArgs();
    // Sets the loader the bundle uses when it unparcels its values, before any of them is read.
    bundle.setClassLoader(AthleteCategoryFragmentArgs.class.getClassLoader());
    // A missing key and a null value both throw, so a caller never gets an object without a
    // category.
    if (bundle.containsKey("category")) {
      String category;
      category = bundle.getString("category");
      if (category == null) {
        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("category", category);
    } else {
      throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getCategory() {
    return (String) arguments.get("category");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key check only matters for an empty map; after fromBundle or either Builder path the key
    // is always there.
    if (arguments.containsKey("category")) {
      String category = (String) arguments.get("category");
      __result.putString("category", category);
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
    AthleteCategoryFragmentArgs that = (AthleteCategoryFragmentArgs) object;
    // Compares whether each side has the key first, then the values, so two objects with equal
    // category strings are equal.
    if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
      return false;
    }
    if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a null category gives 31 * 1 + 0 = 31.
    result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AthleteCategoryFragmentArgs{"
        + "category=" + getCategory()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(AthleteCategoryFragmentArgs original) {
      // Copies the entries, so later setCategory calls leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder(String category) {
      if (category == null) {
        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category", category);
    }

    public AthleteCategoryFragmentArgs build() {
      // The private constructor copies the map again, so changing the builder after build does not
      // alter the result.
      AthleteCategoryFragmentArgs result = new AthleteCategoryFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCategory(String category) {
      if (category == null) {
        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("category", category);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getCategory() {
      return (String) arguments.get("category");
    }
  }
}
