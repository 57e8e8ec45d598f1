/*
 * Mobility measurement with no extra fields; constructing it always supplies the constant ID to
 * MobilityEntity's constructor.
 */
package com.evrono.capture.data.entity.measurement.mobility;

import com.evrono.capture.data.entity.measurement.mobility.base.MobilityEntity;

public class FreeMobilityZ extends MobilityEntity {
    public static final String ID = "FREE_MOBILITY_Z";

    public FreeMobilityZ() {
        super(ID);
    }
}
