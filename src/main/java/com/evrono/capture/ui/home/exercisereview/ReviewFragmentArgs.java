/*
 * Holds the two required string arguments of the review screen, exercise id and measurement id, in
 * a map keyed by argument name. fromBundle reads and checks them from a Bundle, and toBundle
 * writes them back under the same keys. Builder creates an instance or copies one with either id
 * replaced. equals, hashCode and toString all go through the getters.
 */
package com.evrono.capture.ui.home.exercisereview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ReviewFragmentArgs implements NavArgs {
	/**
	 * Keys are the argument names; values are never null, since every put is preceded by a null
	 * check or copies from a map already checked.
	 */
	@SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
	private final HashMap arguments = new HashMap();

	@SuppressWarnings("unchecked")
	private ReviewFragmentArgs() {
	}

	private ReviewFragmentArgs(HashMap argumentsMap) {
		this.arguments.putAll(argumentsMap);
	}

	@SuppressWarnings("unchecked")
	public static ReviewFragmentArgs fromBundle(Bundle bundle) {
		ReviewFragmentArgs __result = new ReviewFragmentArgs();
		// Sets the bundle's class loader before any value is read from it.
		bundle.setClassLoader(ReviewFragmentArgs.class.getClassLoader());
		// Each id must be present and non-null, or an IllegalArgumentException is thrown and no
		// instance is returned. The exercise id is checked first, so it is the one reported when
		// both are missing.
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
	public String getExerciseId() {
		return (String) arguments.get("exerciseId");
	}

	@SuppressWarnings("unchecked")
	public String getMeasurementId() {
		return (String) arguments.get("measurementId");
	}

	@SuppressWarnings("unchecked")
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		// A key absent from the map is left out of the bundle.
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
	@SuppressWarnings("unchecked")
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		ReviewFragmentArgs that = (ReviewFragmentArgs) object;
		// Two instances are equal when each id is present in both or in neither and the values are
		// equal.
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
		// Combines both as 31 * (31 + exercise hash) + measurement hash, using 0 for a null id.
		int result = 1;
		result = 31 * result + (getExerciseId() != null ? getExerciseId().hashCode() : 0);
		result = 31 * result + (getMeasurementId() != null ? getMeasurementId().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "ReviewFragmentArgs{"
		+ "exerciseId=" + getExerciseId()
		+ ", measurementId=" + getMeasurementId()
		+ "}";
	}

	public static class Builder {
		@SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
		private final HashMap arguments = new HashMap();

		/**
		 * Starts from a copy of another instance's arguments, so setters on this builder leave
		 * that instance unchanged.
		 */
		public Builder(ReviewFragmentArgs original) {
			this.arguments.putAll(original.arguments);
		}

		@SuppressWarnings("unchecked")
		public Builder(String exerciseId, String measurementId) {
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
		public ReviewFragmentArgs build() {
			// The new instance copies the map, so later setter calls on this builder do not change
			// it.
			ReviewFragmentArgs result = new ReviewFragmentArgs(arguments);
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

		@NonNull
		@SuppressWarnings("unchecked")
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
