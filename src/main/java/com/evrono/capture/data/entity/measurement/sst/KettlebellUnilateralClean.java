/*
 * Passes its public ID constant to the SstEntity constructor and adds no fields or methods of its
 * own.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class KettlebellUnilateralClean extends SstEntity {

    public static final String ID = "KETTLEBELL_UNILATERAL_CLEAN_SST";

    public KettlebellUnilateralClean() {
        super(ID);
    }
}
