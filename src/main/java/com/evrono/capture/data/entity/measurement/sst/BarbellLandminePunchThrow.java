/*
 * Passes its public ID constant to the SstEntity constructor and adds no fields of its own.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class BarbellLandminePunchThrow extends SstEntity {

    public static final String ID = "BARBELL_LANDMINE_PUNCH_THROW_SST";

    public BarbellLandminePunchThrow() {
        super(ID);
    }
}
