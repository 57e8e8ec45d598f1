/*
 * Contact test for sprint drills; the constructor hands its ID string to ContactTestEntity.
 */
package com.evrono.capture.data.entity.measurement.contacts;

import com.evrono.capture.data.entity.measurement.contacts.base.ContactTestEntity;

public class SprintDrills extends ContactTestEntity {

    public static final String ID = "SPRINT_DRILLS_CONTACTS";

    public SprintDrills() {
        super(ID);
    }
}
