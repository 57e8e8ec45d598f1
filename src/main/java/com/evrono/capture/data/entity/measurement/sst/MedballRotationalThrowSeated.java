/*
 * Passes its public ID constant to the SstEntity constructor and adds no fields or methods of its
 * own.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class MedballRotationalThrowSeated extends SstEntity {

    public static final String ID = "MEDBALL_ROTATIONAL_THROW_SEATED_SST";

    public MedballRotationalThrowSeated() {
        super(ID);
    }
}
