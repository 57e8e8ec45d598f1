/*
 * Contact test for unilateral hops; the constructor passes its ID constant to ContactTestEntity.
 */
package com.evrono.capture.data.entity.measurement.contacts;

import com.evrono.capture.data.entity.measurement.contacts.base.ContactTestEntity;

public class UnilateralHops extends ContactTestEntity {

    public static final String ID = "UNILATERAL_HOPS_CONTACTS";

    public UnilateralHops() {
        super(ID);
    }
}
