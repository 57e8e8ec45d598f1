/*
 * Standard AVBT measurement tied to the SINGLE_LEG_SQUATS exercise id, reporting that the
 * concentric phase does not come first; Exclude keeps that flag out of Firestore.
 */
package com.evrono.capture.data.entity.measurement.avbt;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtStandardEntity;

public class SingleLegSquats extends AvbtStandardEntity {

    public static final String ID = "SINGLE_LEG_SQUATS";

    public SingleLegSquats() {
        super(ID);
    }

    @Override
    @Exclude
    public boolean isConcentricPhaseFirst() {
        return false;
    }
}
