/*
 * Mobility measurement with no extra fields; constructing it always supplies the constant ID to
 * MobilityEntity.
 */
package com.evrono.capture.data.entity.measurement.mobility;

import com.evrono.capture.data.entity.measurement.mobility.base.MobilityEntity;

public class StraightLegRaise extends MobilityEntity {
    public static final String ID = "STRAIGHT_LEG_RAISE";

    public StraightLegRaise() {
        super(ID);
    }
}
