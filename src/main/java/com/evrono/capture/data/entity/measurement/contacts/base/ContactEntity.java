/*
 * Holds the four values measured for one ground contact: air time, contact time, drive index and
 * peak acceleration. They are set only through the full constructor and read through getters, with
 * no setters.
 */
package com.evrono.capture.data.entity.measurement.contacts.base;

public class ContactEntity {
    private double airTime;
    private double contactTime;
    private double driveIndex;
    private double peakAcceleration;

    /**
     * Leaves all four values at 0.0.
     */
    public ContactEntity() {
    }

    public ContactEntity(double airTime, double contactTime, double driveIndex, double peakAcceleration) {
        this.airTime = airTime;
        this.contactTime = contactTime;
        this.driveIndex = driveIndex;
        this.peakAcceleration = peakAcceleration;
    }

    public double getAirTime() {
        return airTime;
    }

    public double getContactTime() {
        return contactTime;
    }

    public double getDriveIndex() {
        return driveIndex;
    }

    public double getPeakAcceleration() {
        return peakAcceleration;
    }
}
