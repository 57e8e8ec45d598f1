/*
 * Holds the form's single navigation argument, athleteId, in a map so that the presence of the key
 * and its value are tracked apart. fromBundle reads it from a Bundle and requires the key to
 * exist, though its value may be null; toBundle writes it back only when present. Builder
 * assembles a map, and build copies it into a new instance, so later Builder changes do not reach
 * arguments already built.
 */
package com.evrono.capture.ui.home.athleteform;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AthleteFormFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AthleteFormFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AthleteFormFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AthleteFormFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AthleteFormFragmentArgs __result = new AthleteFormFragmentArgs();
    bundle.setClassLoader(AthleteFormFragmentArgs.class.getClassLoader());
    // An absent key throws, while a key mapped to null is accepted and makes getAthleteId return
    // null.
    if (bundle.containsKey("athleteId")) {
      String athleteId;
      athleteId = bundle.getString("athleteId");
      __result.arguments.put("athleteId", athleteId);
    } else {
      throw new IllegalArgumentException("Required argument \"athleteId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getAthleteId() {
    return (String) arguments.get("athleteId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Skipped when the key is absent, so a round trip keeps absence and a null value apart.
    if (arguments.containsKey("athleteId")) {
      String athleteId = (String) arguments.get("athleteId");
      __result.putString("athleteId", athleteId);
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
    AthleteFormFragmentArgs that = (AthleteFormFragmentArgs) object;
    // Presence is compared first, so an absent key and a key holding null are unequal even though
    // both read as null.
    if (arguments.containsKey("athleteId") != that.arguments.containsKey("athleteId")) {
      return false;
    }
    if (getAthleteId() != null ? !getAthleteId().equals(that.getAthleteId()) : that.getAthleteId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses only the value, so the absent and null cases hash alike, which equals permits.
    result = 31 * result + (getAthleteId() != null ? getAthleteId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AthleteFormFragmentArgs{"
        + "athleteId=" + getAthleteId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(AthleteFormFragmentArgs original) {
      // Copies the map, so changing this builder leaves original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@Nullable String athleteId) {
      this.arguments.put("athleteId", athleteId);
    }

    @NonNull
    public AthleteFormFragmentArgs build() {
      AthleteFormFragmentArgs result = new AthleteFormFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAthleteId(@Nullable String athleteId) {
      this.arguments.put("athleteId", athleteId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getAthleteId() {
      return (String) arguments.get("athleteId");
    }
  }
}
