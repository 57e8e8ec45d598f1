/*
 * A subclass of SstEntity whose only work is passing its public ID string to the super
 * constructor.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class MedballHitterStyleShotput extends SstEntity {

    public static final String ID = "MEDBALL_HITTER_STYLE_SHOT_PUT_SST";

    public MedballHitterStyleShotput() {
        super(ID);
    }
}
