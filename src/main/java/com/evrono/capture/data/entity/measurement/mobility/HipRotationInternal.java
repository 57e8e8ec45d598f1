/*
 * Mobility measurement that adds no fields or methods; the no-argument constructor always passes
 * ID to MobilityEntity.
 */
package com.evrono.capture.data.entity.measurement.mobility;

import com.evrono.capture.data.entity.measurement.mobility.base.MobilityEntity;

public class HipRotationInternal extends MobilityEntity {
    public static final String ID = "HIP_ROTATION_INTERNAL";

    public HipRotationInternal() {
        super(ID);
    }
}
