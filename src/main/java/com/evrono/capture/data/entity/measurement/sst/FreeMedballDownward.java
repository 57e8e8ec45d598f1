/*
 * Adds nothing to SstEntity except the ID constant that its no-arg constructor passes up.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class FreeMedballDownward extends SstEntity {

    public static final String ID = "FREE_MEDBALL_DOWNWARD_SST";

    public FreeMedballDownward() {
        super(ID);
    }
}
