/*
 * Contact test for bounding; the constructor hands its ID string to ContactTestEntity.
 */
package com.evrono.capture.data.entity.measurement.contacts;

import com.evrono.capture.data.entity.measurement.contacts.base.ContactTestEntity;

public class Bounding extends ContactTestEntity {

    public static final String ID = "BOUNDING_CONTACTS";

    public Bounding() {
        super(ID);
    }
}
