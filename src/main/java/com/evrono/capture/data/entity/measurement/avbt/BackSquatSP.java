/*
 * Standard AVBT measurement tied to the BARBELL_BACK_SQUAT_SP exercise id, reporting that the
 * concentric phase does not come first; Exclude keeps that flag out of Firestore.
 */
package com.evrono.capture.data.entity.measurement.avbt;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtStandardEntity;

public class BackSquatSP extends AvbtStandardEntity {

    public static final String ID = "BARBELL_BACK_SQUAT_SP";

    public BackSquatSP() {
        super(ID);
    }

    @Override
    @Exclude
    public boolean isConcentricPhaseFirst() {
        return false;
    }
}
