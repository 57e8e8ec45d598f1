/*
 * Holds one measurement system's display unit and decimal count; MetricEntity ignores the decimals
 * whenever the unit is null.
 */
package com.evrono.capture.data.entity.exercise;

public class SystemDisplayMetadataEntity {
    private Integer decimals;
    private String unit;

    public Integer getDecimals() {
        return decimals;
    }

    public String getUnit() {
        return unit;
    }
}
