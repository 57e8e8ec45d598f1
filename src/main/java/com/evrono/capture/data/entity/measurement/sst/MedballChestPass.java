/*
 * The no-arg constructor hands SstEntity this class's ID constant; there is no other state.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class MedballChestPass extends SstEntity {

    public static final String ID = "MEDBALL_CHEST_PASS_SST";

    public MedballChestPass() {
        super(ID);
    }
}
