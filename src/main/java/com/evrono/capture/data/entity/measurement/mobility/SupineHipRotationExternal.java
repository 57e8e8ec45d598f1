/*
 * Mobility measurement that adds no fields or methods; its only constructor takes no arguments and
 * always passes ID to MobilityEntity.
 */
package com.evrono.capture.data.entity.measurement.mobility;

import com.evrono.capture.data.entity.measurement.mobility.base.MobilityEntity;

public class SupineHipRotationExternal extends MobilityEntity {
    public static final String ID = "SUPINE_HIP_ROTATION_EXTERNAL";

    public SupineHipRotationExternal() {
        super(ID);
    }
}
