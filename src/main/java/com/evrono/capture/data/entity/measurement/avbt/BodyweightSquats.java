/*
 * Endurance AVBT measurement tied to the BODYWEIGHT_SQUATS exercise id, reporting that the
 * concentric phase does not come first; Exclude keeps that flag out of Firestore.
 */
package com.evrono.capture.data.entity.measurement.avbt;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtEnduranceEntity;

public class BodyweightSquats extends AvbtEnduranceEntity {

    public static final String ID = "BODYWEIGHT_SQUATS";

    public BodyweightSquats() {
        super(ID);
    }

    @Override
    @Exclude
    public boolean isConcentricPhaseFirst() {
        return false;
    }
}
