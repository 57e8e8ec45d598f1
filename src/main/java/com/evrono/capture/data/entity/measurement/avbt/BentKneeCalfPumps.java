/*
 * Endurance AVBT measurement tied to the BENT_KNEE_CALF_PUMPS exercise id, reporting that the
 * concentric phase comes first; Exclude keeps that flag out of Firestore mapping.
 */
package com.evrono.capture.data.entity.measurement.avbt;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtEnduranceEntity;

public class BentKneeCalfPumps extends AvbtEnduranceEntity {

    public static final String ID = "BENT_KNEE_CALF_PUMPS";

    public BentKneeCalfPumps() {
        super(ID);
    }


    @Override
    @Exclude
    public boolean isConcentricPhaseFirst() {
        return true;
    }
}
