/*
 * Mobility measurement adding no state; its only constructor takes no arguments and passes the
 * fixed ID upward.
 */
package com.evrono.capture.data.entity.measurement.mobility;

import com.evrono.capture.data.entity.measurement.mobility.base.MobilityEntity;

public class CervicalRotation extends MobilityEntity {
    public static final String ID = "CERVICAL_ROTATION";

    public CervicalRotation() {
        super(ID);
    }
}
