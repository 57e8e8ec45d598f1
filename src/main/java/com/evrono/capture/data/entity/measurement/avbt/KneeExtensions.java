/*
 * Standard AVBT measurement tied to the KNEE_EXTENSIONS exercise id, reporting that the concentric
 * phase comes first; Exclude keeps that flag out of Firestore mapping.
 */
package com.evrono.capture.data.entity.measurement.avbt;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtStandardEntity;

public class KneeExtensions extends AvbtStandardEntity {

    public static final String ID = "KNEE_EXTENSIONS";

    public KneeExtensions() {
        super(ID);
    }

    @Override
    @Exclude
    public boolean isConcentricPhaseFirst() {
        return true;
    }
}
