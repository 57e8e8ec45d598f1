/*
 * Base for exercise and rep metrics. Each metric names a data field, a unit and a sort direction,
 * and works out the unit label and number format to show for imperial or metric display. Both
 * display lookups try the chosen system's entry first. They fall back to the base unit when the
 * display metadata, that system's entry or its unit is missing.
 */
package com.evrono.capture.data.entity.exercise;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.util.TextUtil;
import com.evrono.capture.util.UnitUtil;

import java.text.DecimalFormat;

public abstract class MetricEntity {
    private DisplayMetadataEntity displayMetadata;
    private String field;
    private String name;
    private int sortType;
    private String unit;

    public DisplayMetadataEntity getDisplayMetadata() {
        return displayMetadata;
    }

    public String getField() {
        return field;
    }

    public String getName() {
        return name;
    }

    public int getSortType() {
        return sortType;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * For example, if imperial is requested and its entry exists but has no unit, this returns the
     * base unit rather than null.
     */
    @Exclude
    public String getDisplayUnit(boolean isImperial) {
        if (displayMetadata == null) {
            return unit;
        }
        final SystemDisplayMetadataEntity systemDisplayMetadataEntity = isImperial ? displayMetadata.getImperial() : displayMetadata.getMetric();
        if (systemDisplayMetadataEntity == null || systemDisplayMetadataEntity.getUnit() == null) {
            return unit;
        }
        return systemDisplayMetadataEntity.getUnit();
    }

    @Exclude
    public DecimalFormat getDecimalFormat(boolean isImperial) {
        // The fallback format comes from UnitUtil, chosen by the base unit.
        if (displayMetadata == null) {
            return UnitUtil.getDecimalFormat(unit);
        }
        final SystemDisplayMetadataEntity systemDisplayMetadataEntity = isImperial ? displayMetadata.getImperial() : displayMetadata.getMetric();
        if (systemDisplayMetadataEntity == null || systemDisplayMetadataEntity.getUnit() == null) {
            return UnitUtil.getDecimalFormat(unit);
        }
        // This is reached only when the system's unit is set, so a decimal count without a unit is
        // ignored.
        Integer numDecimals = systemDisplayMetadataEntity.getDecimals();
        // Maps the decimal count to a shared TextUtil format; for example, 2 gives
        // METRIC_TWO_DECIMAL.
        switch (numDecimals) {
            case 0:
                return TextUtil.METRIC_NO_DECIMAL;
            case 1:
                return TextUtil.METRIC_ONE_DECIMAL;
            case 2:
                return TextUtil.METRIC_TWO_DECIMAL;
            case 3:
                return TextUtil.METRIC_THREE_DECIMAL;
            // Any count outside 0 to 3, such as 4 or -1, gets the optional-decimal format.
            default:
                return TextUtil.METRIC_OPTIONAL_DECIMAL;
        }
    }

    /**
     * Only sortType 0 means descending; every other value, not just 1, returns false.
     */
    public boolean isSortTypeDescending() {
        return sortType == 0;
    }
}
