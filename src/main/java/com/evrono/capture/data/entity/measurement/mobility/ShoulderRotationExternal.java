/*
 * Mobility measurement that adds no fields or methods; the no-argument constructor always passes
 * ID to MobilityEntity.
 */
package com.evrono.capture.data.entity.measurement.mobility;

import com.evrono.capture.data.entity.measurement.mobility.base.MobilityEntity;

public class ShoulderRotationExternal extends MobilityEntity {
    public static final String ID = "SHOULDER_ROTATION_EXTERNAL";

    public ShoulderRotationExternal() {
        super(ID);
    }
}
