/*
 * Adds nothing to SstEntity except the ID constant that its no-arg constructor passes to the
 * superclass.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class MedballRotationalChestPass extends SstEntity {

    public static final String ID = "MEDBALL_ROTATIONAL_CHEST_PASS_SST";

    public MedballRotationalChestPass() {
        super(ID);
    }
}
