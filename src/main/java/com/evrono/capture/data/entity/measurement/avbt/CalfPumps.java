/*
 * Endurance AVBT measurement tied to the CALF_PUMPS exercise id, reporting that the concentric
 * phase comes first; Exclude keeps that flag out of Firestore mapping.
 */
package com.evrono.capture.data.entity.measurement.avbt;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtEnduranceEntity;

public class CalfPumps extends AvbtEnduranceEntity {

    public static final String ID = "CALF_PUMPS";

    public CalfPumps() {
        super(ID);
    }

    @Override
    @Exclude
    public boolean isConcentricPhaseFirst() {
        return true;
    }
}
