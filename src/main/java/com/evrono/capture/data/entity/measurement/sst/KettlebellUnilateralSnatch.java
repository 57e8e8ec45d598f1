/*
 * The no-arg constructor hands SstEntity this class's ID constant; the subclass keeps no other
 * state.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class KettlebellUnilateralSnatch extends SstEntity {

    public static final String ID = "KETTLEBELL_UNILATERAL_SNATCH_SST";

    public KettlebellUnilateralSnatch() {
        super(ID);
    }
}
