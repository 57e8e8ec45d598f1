/*
 * Standard AVBT measurement tied to the SINGLE_LEG_HAMSTRING_CURL_SP exercise id, reporting that
 * the concentric phase comes first; the Exclude annotation keeps that flag out of Firestore.
 */
package com.evrono.capture.data.entity.measurement.avbt;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtStandardEntity;

public class SingleLegHamstringCurl extends AvbtStandardEntity {

    public static final String ID = "SINGLE_LEG_HAMSTRING_CURL_SP";

    public SingleLegHamstringCurl() {
        super(ID);
    }


    @Override
    @Exclude
    public boolean isConcentricPhaseFirst() {
        return true;
    }
}
