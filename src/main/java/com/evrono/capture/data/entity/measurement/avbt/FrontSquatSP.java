/*
 * Standard AVBT measurement tied to the FRONT_SQUAT_SP exercise id, reporting that the concentric
 * phase does not come first; Exclude keeps that flag unstored.
 */
package com.evrono.capture.data.entity.measurement.avbt;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtStandardEntity;

public class FrontSquatSP extends AvbtStandardEntity {

    public static final String ID = "FRONT_SQUAT_SP";

    public FrontSquatSP() {
        super(ID);
    }

    @Override
    @Exclude
    public boolean isConcentricPhaseFirst() {
        return false;
    }
}
