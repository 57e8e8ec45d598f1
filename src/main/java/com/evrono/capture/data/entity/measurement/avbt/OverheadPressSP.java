/*
 * Standard AVBT measurement tied to the BARBELL_OVERHEAD_PRESS_SP exercise id, reporting that the
 * concentric phase comes first; Exclude keeps that flag out of Firestore mapping.
 */
package com.evrono.capture.data.entity.measurement.avbt;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtStandardEntity;

public class OverheadPressSP extends AvbtStandardEntity {

    public static final String ID = "BARBELL_OVERHEAD_PRESS_SP";

    public OverheadPressSP() {
        super(ID);
    }

    @Override
    @Exclude
    public boolean isConcentricPhaseFirst() {
        return true;
    }
}
