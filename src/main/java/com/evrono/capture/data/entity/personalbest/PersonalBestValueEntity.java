/*
 * Holds one stored personal-best value together with its measurement ID and two timestamps,
 * exposed through getters only.
 */
package com.evrono.capture.data.entity.personalbest;

import com.google.firebase.Timestamp;

public class PersonalBestValueEntity {

    /**
     * PersonalBestEntity compares this date to choose between left and right.
     */
    private Timestamp completedDate;
    private Timestamp lastUpdated;
    private String measurementId;
    private double value;

    public PersonalBestValueEntity() {}

    public Timestamp getCompletedDate() {
        return completedDate;
    }

    public Timestamp getLastUpdated() {
        return lastUpdated;
    }

    public String getMeasurementId() {
        return measurementId;
    }

    public double getValue() {
        return value;
    }
}
