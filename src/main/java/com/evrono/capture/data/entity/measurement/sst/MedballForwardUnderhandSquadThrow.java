/*
 * The no-arg constructor passes the ID constant to SstEntity; that constant, not the class name,
 * is the value other code can compare against.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class MedballForwardUnderhandSquadThrow extends SstEntity {

    public static final String ID = "MEDBALL_FORWARD_UNDERHAND_SQUAT_THROW_SST";

    public MedballForwardUnderhandSquadThrow() {
        super(ID);
    }
}
