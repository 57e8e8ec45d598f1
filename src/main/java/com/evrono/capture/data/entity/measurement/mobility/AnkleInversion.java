/*
 * Mobility measurement with no fields of its own; the no-argument constructor always hands ID to
 * MobilityEntity.
 */
package com.evrono.capture.data.entity.measurement.mobility;

import com.evrono.capture.data.entity.measurement.mobility.base.MobilityEntity;

public class AnkleInversion extends MobilityEntity {
    public static final String ID = "ANKLE_INVERSION";

    public AnkleInversion() {
        super(ID);
    }
}
