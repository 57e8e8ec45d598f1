/*
 * Endurance AVBT measurement tied to the SINGLE_LEG_GLUTE_BRIDGES exercise id, reporting that the
 * concentric phase comes first; the Exclude annotation keeps that flag out of Firestore.
 */
package com.evrono.capture.data.entity.measurement.avbt;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtEnduranceEntity;

public class SingleLegGluteBridges extends AvbtEnduranceEntity {

    public static final String ID = "SINGLE_LEG_GLUTE_BRIDGES";

    public SingleLegGluteBridges() {
        super(ID);
    }

    @Override
    @Exclude
    public boolean isConcentricPhaseFirst() {
        return true;
    }
}
