/*
 * Contact test for forward pogos; the constructor hands its ID to ContactTestEntity.
 */
package com.evrono.capture.data.entity.measurement.contacts;

import com.evrono.capture.data.entity.measurement.contacts.base.ContactTestEntity;

public class ForwardPogos extends ContactTestEntity {

    public static final String ID = "FORWARD_POGOS_CONTACTS";

    public ForwardPogos() {
        super(ID);
    }
}
