/*
 * Holds optional imperial and metric display settings; either may be null, in which case
 * MetricEntity falls back to its base unit.
 */
package com.evrono.capture.data.entity.exercise;

public class DisplayMetadataEntity {
    private SystemDisplayMetadataEntity imperial;
    private SystemDisplayMetadataEntity metric;

    public SystemDisplayMetadataEntity getImperial() {
        return imperial;
    }

    public SystemDisplayMetadataEntity getMetric() {
        return metric;
    }
}
