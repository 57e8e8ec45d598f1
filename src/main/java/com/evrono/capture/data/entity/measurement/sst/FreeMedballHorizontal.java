/*
 * A subclass of SstEntity whose constructor only passes its public ID string to the superclass.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class FreeMedballHorizontal extends SstEntity {

    public static final String ID = "FREE_MEDBALL_HORIZONTAL_SST";

    public FreeMedballHorizontal() {
        super(ID);
    }
}
