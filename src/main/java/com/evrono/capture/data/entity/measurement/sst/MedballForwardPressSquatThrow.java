/*
 * Passes its public ID constant to the SstEntity constructor and adds no fields of its own.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class MedballForwardPressSquatThrow extends SstEntity {

    public static final String ID = "MEDBALL_FORWARD_PRESS_SQUAT_THROW_SST";

    public MedballForwardPressSquatThrow() {
        super(ID);
    }
}
