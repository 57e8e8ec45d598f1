/*
 * Standard AVBT measurement tied to the SINGLE_LEG_KNEE_EXTENSION_SP exercise id, reporting that
 * the concentric phase comes first; the Exclude annotation keeps that flag out of Firestore.
 */
package com.evrono.capture.data.entity.measurement.avbt;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtStandardEntity;

public class SingleLegKneeExtensions extends AvbtStandardEntity {

    public static final String ID = "SINGLE_LEG_KNEE_EXTENSION_SP";

    public SingleLegKneeExtensions() {
        super(ID);
    }


    @Override
    @Exclude
    public boolean isConcentricPhaseFirst() {
        return true;
    }
}
