/*
 * The ID constant is public, so other code can name this type without building one; the
 * constructor passes it to SstEntity.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class MedballForwardOverheadThrowKneeling extends SstEntity {

    public static final String ID = "MEDBALL_FORWARD_OVERHEAD_THROW_KNEELING_SST";

    public MedballForwardOverheadThrowKneeling() {
        super(ID);
    }
}
