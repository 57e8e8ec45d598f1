/*
 * Pairs a height value with the Timestamp of its measurement. There are no setters, and the empty
 * constructor leaves height at 0.0 and the date null.
 */
package com.evrono.capture.data.entity;

import com.google.firebase.Timestamp;

public class HeightMeasurementEntity {
    private double height;
    private Timestamp measurementDate;

    public HeightMeasurementEntity() {
    }

    public HeightMeasurementEntity(double height, Timestamp measurementDate) {
        this.height = height;
        this.measurementDate = measurementDate;
    }

    public double getHeight() {
        return height;
    }

    public Timestamp getMeasurementDate() {
        return measurementDate;
    }
}
