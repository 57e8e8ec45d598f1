/*
 * The no-arg constructor hands SstEntity this class's ID constant; there is no other state.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class FreeCableMachine extends SstEntity {

    public static final String ID = "FREE_CABLE_MACHINE_SST";

    public FreeCableMachine() {
        super(ID);
    }
}
