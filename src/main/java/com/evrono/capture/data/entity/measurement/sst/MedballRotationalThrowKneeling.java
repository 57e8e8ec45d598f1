/*
 * The ID constant is public, so other code can name this type without building one; the
 * constructor passes it to SstEntity.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class MedballRotationalThrowKneeling extends SstEntity {

    public static final String ID = "MEDBALL_ROTATIONAL_THROW_KNEELING_SST";

    public MedballRotationalThrowKneeling() {
        super(ID);
    }
}
