/*
 * The ID constant is public, so other code can name this type without creating an instance.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class FreeMedballUpward extends SstEntity {

    public static final String ID = "FREE_MEDBALL_UPWARD_SST";

    public FreeMedballUpward() {
        super(ID);
    }
}
