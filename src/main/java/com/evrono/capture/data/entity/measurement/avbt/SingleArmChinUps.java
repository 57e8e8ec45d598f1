/*
 * Endurance AVBT measurement tied to the SINGLE_ARM_CHIN_UPS exercise id, reporting that the
 * concentric phase comes first; Exclude keeps that flag out of Firestore mapping.
 */
package com.evrono.capture.data.entity.measurement.avbt;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtEnduranceEntity;

public class SingleArmChinUps extends AvbtEnduranceEntity {

    public static final String ID = "SINGLE_ARM_CHIN_UPS";

    public SingleArmChinUps() {
        super(ID);
    }

    @Override
    @Exclude
    public boolean isConcentricPhaseFirst() {
        return true;
    }
}
