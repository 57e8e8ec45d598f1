/*
 * Contact test for unilateral jump rope; the constructor hands its ID to ContactTestEntity.
 */
package com.evrono.capture.data.entity.measurement.contacts;

import com.evrono.capture.data.entity.measurement.contacts.base.ContactTestEntity;

public class UnilateralJumpRope extends ContactTestEntity {

    public static final String ID = "UNILATERAL_JUMP_ROPE_CONTACTS";

    public UnilateralJumpRope() {
        super(ID);
    }
}
