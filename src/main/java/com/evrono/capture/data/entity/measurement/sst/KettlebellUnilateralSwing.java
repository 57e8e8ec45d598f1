/*
 * A subclass of SstEntity whose only work is passing its public ID string to the super
 * constructor.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class KettlebellUnilateralSwing extends SstEntity {

    public static final String ID = "KETTLEBELL_UNILATERAL_SWING_SST";

    public KettlebellUnilateralSwing() {
        super(ID);
    }
}
