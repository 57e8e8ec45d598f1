/*
 * Pairs a weight value with the Timestamp of its measurement. There are no setters, and the empty
 * constructor leaves weight at 0.0 and the date null.
 */
package com.evrono.capture.data.entity;

import com.google.firebase.Timestamp;

public class WeightMeasurementEntity {
    private double weight;
    private Timestamp measurementDate;

    public WeightMeasurementEntity() {
    }

    public WeightMeasurementEntity(double weight, Timestamp measurementDate) {
        this.weight = weight;
        this.measurementDate = measurementDate;
    }

    public double getWeight() {
        return weight;
    }

    public Timestamp getMeasurementDate() {
        return measurementDate;
    }
}
