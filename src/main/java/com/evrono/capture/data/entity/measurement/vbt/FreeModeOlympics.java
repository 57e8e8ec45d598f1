/*
 * Binds the measurement ID FREE_VBT_OLYMPICS to OlympicsEntity through a no-argument constructor
 * that passes it upward.
 */
package com.evrono.capture.data.entity.measurement.vbt;

import com.evrono.capture.data.entity.measurement.vbt.base.OlympicsEntity;

public class FreeModeOlympics extends OlympicsEntity {

    public static final String ID = "FREE_VBT_OLYMPICS";

    @SuppressWarnings("unused")
    public FreeModeOlympics() {
        super(ID);
    }
}
