/*
 * Holds one personal-best record and picks a single value out of it by metric name and side. The
 * metrics map goes from metric name to a PersonalBestVariantsEntity holding default, left and
 * right values. getValueForVariant looks up that map entry, then chooses among the sides.
 */
package com.evrono.capture.data.entity.personalbest;

import com.google.android.gms.common.util.Strings;

import java.util.HashMap;
import java.util.Locale;

public class PersonalBestEntity {

    private String athleteId;
    private String exerciseId;
    private String name;
    private String userId;
    private HashMap<String, PersonalBestVariantsEntity> metrics;

    public PersonalBestEntity() {}

    public String getAthleteId() {
        return athleteId;
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public HashMap<String, PersonalBestVariantsEntity> getMetrics() {
        return metrics;
    }

    //region Utility/Methods

    public PersonalBestValueEntity getValueForVariant(String metricName, String variant) {

        // A missing map, a blank metric name or an absent metric returns null rather than
        // throwing.
        if(getMetrics() == null || Strings.isEmptyOrWhitespace(metricName) || !getMetrics().containsKey(metricName))
            return null;

        PersonalBestVariantsEntity variantValues = getMetrics().get(metricName);
        if(variantValues == null) return null;

        // Capitalize and trim whitespace
        String refinedVariant = Strings.isEmptyOrWhitespace(variant) ? "" : variant.toUpperCase(Locale.ROOT).trim();

        // An explicit LEFT or RIGHT returns that side even when it is null, with no fallback to
        // the default. Any other variant, including blank, goes through the default branch.
        switch(refinedVariant) {
            case "LEFT":
                return variantValues.getLeft();
            case "RIGHT":
                return variantValues.getRight();
            default:
                // Check if the default is set
                if(variantValues.getDefaultValue() != null)
                    return variantValues.getDefaultValue();

                // If no default just grab "left/right" check if they're null
                PersonalBestValueEntity left = variantValues.getLeft();
                PersonalBestValueEntity right = variantValues.getRight();

                // With no default, the one present side wins. When both are present, the later
                // completedDate wins, and equal dates give right because left needs a result
                // strictly above zero.
                if(left == null)
                    return right;
                else if(right == null)
                    return left;
                else {
                    // Check timestamps between left/right and grab the latest date
                    return left.getCompletedDate().compareTo(right.getCompletedDate()) > 0 ? left : right;
                }
        }
    }

    //endregion
}
