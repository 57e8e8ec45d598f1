/*
 * Endurance AVBT measurement tied to the SINGLE_LEG_BENT_KNEE_CALF_PUMPS exercise id, reporting
 * that the concentric phase comes first; the Exclude annotation keeps that flag out of Firestore
 * mapping.
 */
package com.evrono.capture.data.entity.measurement.avbt;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtEnduranceEntity;

public class SingleLegBentKneeCalfPumps extends AvbtEnduranceEntity {

    public static final String ID = "SINGLE_LEG_BENT_KNEE_CALF_PUMPS";

    public SingleLegBentKneeCalfPumps() {
        super(ID);
    }


    @Override
    @Exclude
    public boolean isConcentricPhaseFirst() {
        return true;
    }
}
