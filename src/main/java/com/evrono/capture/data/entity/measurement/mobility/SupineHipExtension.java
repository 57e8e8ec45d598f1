/*
 * Mobility measurement that adds no fields or methods; the no-argument constructor always passes
 * ID to MobilityEntity.
 */
package com.evrono.capture.data.entity.measurement.mobility;

import com.evrono.capture.data.entity.measurement.mobility.base.MobilityEntity;

public class SupineHipExtension extends MobilityEntity {
    public static final String ID = "SUPINE_HIP_EXTENSION";

    public SupineHipExtension() {
        super(ID);
    }
}
