/*
 * Endurance AVBT measurement tied to the SINGLE_LEG_CALF_PUMPS exercise id, reporting that the
 * concentric phase comes first; Exclude keeps that flag out of Firestore mapping.
 */
package com.evrono.capture.data.entity.measurement.avbt;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtEnduranceEntity;

public class SingleLegCalfPumps extends AvbtEnduranceEntity {

    public static final String ID = "SINGLE_LEG_CALF_PUMPS";

    public SingleLegCalfPumps() {
        super(ID);
    }

    @Override
    @Exclude
    public boolean isConcentricPhaseFirst() {
        return true;
    }
}
