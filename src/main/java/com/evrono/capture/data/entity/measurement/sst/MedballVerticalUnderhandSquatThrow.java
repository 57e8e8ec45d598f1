/*
 * Every instance is built by passing the public ID constant to SstEntity's constructor; the
 * subclass keeps nothing else.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class MedballVerticalUnderhandSquatThrow extends SstEntity {

    public static final String ID = "MEDBALL_VERTICAL_UNDERHAND_SQUAT_THROW_SST";

    public MedballVerticalUnderhandSquatThrow() {
        super(ID);
    }
}
