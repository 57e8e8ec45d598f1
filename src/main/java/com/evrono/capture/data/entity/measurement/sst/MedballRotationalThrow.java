/*
 * A subclass of SstEntity whose constructor only passes its public ID string to the superclass.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class MedballRotationalThrow extends SstEntity {

    public static final String ID = "MEDBALL_ROTATIONAL_THROW_SST";

    public MedballRotationalThrow() {
        super(ID);
    }
}
