/*
 * Adds nothing to SstEntity except the ID constant that its no-arg constructor passes to the
 * superclass.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class MedballBackwardOverheadThrow extends SstEntity {

    public static final String ID = "MEDBALL_BACKWARD_OVERHEAD_THROW_SST";

    public MedballBackwardOverheadThrow() {
        super(ID);
    }
}
