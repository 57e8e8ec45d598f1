/*
 * Mobility measurement with no state of its own; its no-argument constructor always passes ID
 * upward.
 */
package com.evrono.capture.data.entity.measurement.mobility;

import com.evrono.capture.data.entity.measurement.mobility.base.MobilityEntity;

public class ToeTapTest extends MobilityEntity {
    public static final String ID = "TOE_TAP_TEST";

    public ToeTapTest() {
        super(ID);
    }
}
