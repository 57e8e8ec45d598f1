/*
 * Contact test for bilateral hurdle hops; the constructor hands its ID to ContactTestEntity.
 */
package com.evrono.capture.data.entity.measurement.contacts;

import com.evrono.capture.data.entity.measurement.contacts.base.ContactTestEntity;

public class BilateralHurdleHops extends ContactTestEntity {

    public static final String ID = "BILATERAL_HURDLE_HOPS_CONTACTS";

    public BilateralHurdleHops() {
        super(ID);
    }
}
