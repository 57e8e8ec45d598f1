/*
 * Plain holder for one exercise summary: average, best, latest and standard deviation as doubles,
 * plus Firebase timestamps for when it was last tested and last updated.
 */
package com.evrono.capture.data.entity.exercisesummary;

import com.google.firebase.Timestamp;

public class ExerciseSummaryValueEntity {
    private double average;
    private double best;
    /**
     * Must be non-null on both sides when a summary picks the more recent of its left and right
     * values.
     */
    private Timestamp lastTested;
    private Timestamp lastUpdated;
    private double latest;
    private double standardDeviation;

    public double getAverage() {
        return average;
    }

    public double getBest() {
        return best;
    }

    public Timestamp getLastTested() {
        return lastTested;
    }

    public Timestamp getLastUpdated() {
        return lastUpdated;
    }

    public double getLatest() {
        return latest;
    }

    public double getStandardDeviation() {
        return standardDeviation;
    }
}
