/*
 * Passes its public ID constant to the SstEntity constructor and adds no fields or methods of its
 * own.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class MedballBackwardUnderhandSquatThrow extends SstEntity {

    public static final String ID = "MEDBALL_BACKWARD_UNDERHAND_SQUAT_THROW_SST";

    public MedballBackwardUnderhandSquatThrow() {
        super(ID);
    }
}
