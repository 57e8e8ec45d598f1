/*
 * Mobility measurement with no state of its own; its no-argument constructor always passes ID
 * upward.
 */
package com.evrono.capture.data.entity.measurement.mobility;

import com.evrono.capture.data.entity.measurement.mobility.base.MobilityEntity;

public class KneeToWall extends MobilityEntity {
    public static final String ID = "KNEE_TO_WALL";

    public KneeToWall() {
        super(ID);
    }
}
