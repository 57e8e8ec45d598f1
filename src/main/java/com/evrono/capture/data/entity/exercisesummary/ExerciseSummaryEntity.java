package com.evrono.capture.data.entity.exercisesummary;

import com.google.android.gms.common.util.Strings;

import java.util.Locale;

public class ExerciseSummaryEntity {
    private String exerciseId;
    private String field;
    private String name;
    private String athleteId;
    private String userId;
    private ExerciseSummaryVariantsEntity values;

    public String getAthleteId() {
        return athleteId;
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public String getField() {
        return field;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public ExerciseSummaryVariantsEntity getValues() {
        return values;
    }

    /**
     * Matching ignores case and surrounding spaces. A blank or unknown variant falls back to the
     * default value, then to the more recent side. Returns null when values is null.
     */
    public ExerciseSummaryValueEntity getValueForVariant(String variant) {
        if (getValues() == null)
            return null;

        // Blank input becomes "" so the switch never gets a null string, which would throw
        // NullPointerException.
        String upperVariant = Strings.isEmptyOrWhitespace(variant) ? "" : variant.toUpperCase(Locale.ROOT).trim();
        switch (upperVariant) {
            case "LEFT":
                return getValues().getLeft();
            case "RIGHT":
                return getValues().getRight();
            default:
                // If there is a default value, return it
                if (getValues().getDefaultValue() != null)
                    return getValues().getDefaultValue();

                // Get both Left and Right
                ExerciseSummaryValueEntity left = getValues().getLeft();
                ExerciseSummaryValueEntity right = getValues().getRight();

                // If both have values, return the most recent
                if (left != null && right != null)
                    return left.getLastTested().compareTo(right.getLastTested()) > 0 ? left : right;

                // If only left has a value, return it
                if (left != null)
                    return left;

                // If only right has a value, return it
                return right;
        }
    }
}
