/*
 * Endurance AVBT measurement tied to the PUSH_UPS exercise id, reporting that the concentric phase
 * does not come first; Exclude keeps that flag unstored.
 */
package com.evrono.capture.data.entity.measurement.avbt;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtEnduranceEntity;

public class PushUps extends AvbtEnduranceEntity {

    public static final String ID = "PUSH_UPS";

    public PushUps() {
        super(ID);
    }

    @Override
    @Exclude
    public boolean isConcentricPhaseFirst() {
        return false;
    }
}
