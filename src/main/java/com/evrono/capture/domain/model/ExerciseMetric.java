/*
 * One named metric value kept both as display text and as a number, with a unit. The two
 * formatting methods use only the text, name and unit, never the numeric value.
 */
package com.evrono.capture.domain.model;

import com.google.android.gms.common.util.Strings;

public class ExerciseMetric {

    private final String name;
    private final String stringValue;
    private final double numericValue;
    private final String unit;

    public ExerciseMetric(String name, String stringValue, double numericValue, String unit) {
        this.name = name;
        this.stringValue = stringValue;
        this.numericValue = numericValue;
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public String getStringValue() {
        return stringValue;
    }

    public double getNumericValue() {
        return numericValue;
    }

    public String getUnit() {
        return unit;
    }

    public String getValueWithUnit() {
        // Value and unit are joined with no space: "12.5" and "kg" give "12.5kg", and a null unit
        // prints as "null".
        return String.format("%s%s", stringValue, unit);
    }

    public String getNameWithUnit() {
        // An empty or whitespace-only unit leaves the bare name; otherwise "Jump" with "cm"
        // becomes "Jump (cm)".
        return Strings.isEmptyOrWhitespace(unit)
                ? name
                : String.format("%s (%s)", name, unit);
    }
}
