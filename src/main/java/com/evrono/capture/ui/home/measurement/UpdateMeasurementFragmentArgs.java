/*
 * Holds the two required string arguments of the update-measurement destination, measurementId and
 * exerciseId, in a raw HashMap keyed by argument name. fromBundle reads them from a navigation
 * bundle and throws IllegalArgumentException when either is absent or null, so an instance made
 * that way always holds both. Builder applies the same null checks for instances made in code, and
 * toBundle writes the values back under the same keys. equals and hashCode compare both values.
 */
package com.evrono.capture.ui.home.measurement;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class UpdateMeasurementFragmentArgs implements NavArgs {
	/**
	 * Keys are the argument names, and values are Strings that the getters cast back.
	 */
	@SuppressWarnings("WeakerAccess")
	private final HashMap arguments = new HashMap();

	/**
	 * Private, so instances come only from fromBundle or Builder.build.
	 */
	@SuppressWarnings("WeakerAccess")
	private UpdateMeasurementFragmentArgs() {
	}

	@SuppressWarnings({"unchecked", "WeakerAccess"})
	private UpdateMeasurementFragmentArgs(HashMap argumentsMap) {
		// Copies the entries, so later changes to the builder's map do not reach this instance.
		arguments.putAll(argumentsMap);
	}

	@NonNull
	@SuppressWarnings("WeakerAccess")
	public static UpdateMeasurementFragmentArgs fromBundle(@SuppressWarnings("ConstantConditions") @NonNull Bundle bundle) {
		UpdateMeasurementFragmentArgs result = new UpdateMeasurementFragmentArgs();
		// The class loader is set before any value is read.
		bundle.setClassLoader(UpdateMeasurementFragmentArgs.class.getClassLoader());
		// measurementId is checked first, so a bundle missing both ids reports measurementId.
		if (bundle.containsKey("measurementId")) {
			String measurementId;
			measurementId = bundle.getString("measurementId");
			if (measurementId == null) {
				throw new IllegalArgumentException("Argument \"measurementId\" is marked as non-null but was passed a null value.");
			}
			result.arguments.put("measurementId", measurementId);
		} else {
			throw new IllegalArgumentException("Required argument \"measurementId\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("exerciseId")) {
			String exerciseId;
			exerciseId = bundle.getString("exerciseId");
			if (exerciseId == null) {
				throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
			}
			result.arguments.put("exerciseId", exerciseId);
		} else {
			throw new IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue");
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public String getMeasurementId() {
		// No presence check; this returns whatever was stored under the key.
		return (String) arguments.get("measurementId");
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
		// Writes only keys that are present; instances from fromBundle or the two-argument Builder
		// always have both.
		if (arguments.containsKey("measurementId")) {
			String measurementId = (String) arguments.get("measurementId");
			__outBundle.putString("measurementId", measurementId);
		}
		if (arguments.containsKey("exerciseId")) {
			String exerciseId = (String) arguments.get("exerciseId");
			__outBundle.putString("exerciseId", exerciseId);
		}
		return __outBundle;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		UpdateMeasurementFragmentArgs that = (UpdateMeasurementFragmentArgs) object;
		// Compares presence of each key before its value, so an instance lacking a key never
		// equals one that holds it.
		if (arguments.containsKey("measurementId") != that.arguments.containsKey("measurementId")) {
			return false;
		}
		if (getMeasurementId() != null ? !getMeasurementId().equals(that.getMeasurementId()) : that.getMeasurementId() != null) {
			return false;
		}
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
		// Combines the two ids with the multiplier 31, using 0 for a missing id, so instances that
		// are equal give equal hashes.
		int result = 1;
		result = 31 * result + (getMeasurementId() != null ? getMeasurementId().hashCode() : 0);
		result = 31 * result + (getExerciseId() != null ? getExerciseId().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "UpdateMeasurementFragmentArgs{"
				+ "measurementId=" + getMeasurementId()
				+ ", exerciseId=" + getExerciseId()
				+ "}";
	}

	/**
	 * Mutable builder over its own map, started either from an existing instance or from both ids.
	 */
	public static class Builder {
		@SuppressWarnings("WeakerAccess")
		private final HashMap arguments = new HashMap();

		@SuppressWarnings({"unchecked", "WeakerAccess"})
		public Builder(UpdateMeasurementFragmentArgs original) {
			arguments.putAll(original.arguments);
		}

		@SuppressWarnings("WeakerAccess")
		public Builder(@NonNull String measurementId, @NonNull String exerciseId) {
			if (measurementId == null) {
				throw new IllegalArgumentException("Argument \"measurementId\" is marked as non-null but was passed a null value.");
			}
			arguments.put("measurementId", measurementId);
			if (exerciseId == null) {
				throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
			}
			arguments.put("exerciseId", exerciseId);
		}

		@NonNull
		public UpdateMeasurementFragmentArgs build() {
			// The private constructor copies the map, so the builder can be changed and built
			// again without affecting earlier results.
			UpdateMeasurementFragmentArgs result = new UpdateMeasurementFragmentArgs(arguments);
			return result;
		}

		@NonNull
		public Builder setMeasurementId(@NonNull String measurementId) {
			if (measurementId == null) {
				throw new IllegalArgumentException("Argument \"measurementId\" is marked as non-null but was passed a null value.");
			}
			arguments.put("measurementId", measurementId);
			return this;
		}

		@NonNull
		public Builder setExerciseId(@NonNull String exerciseId) {
			if (exerciseId == null) {
				throw new IllegalArgumentException("Argument \"exerciseId\" is marked as non-null but was passed a null value.");
			}
			arguments.put("exerciseId", exerciseId);
			return this;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getMeasurementId() {
			return (String) arguments.get("measurementId");
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getExerciseId() {
			return (String) arguments.get("exerciseId");
		}
	}
}
