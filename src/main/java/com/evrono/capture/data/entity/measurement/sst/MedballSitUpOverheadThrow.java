/*
 * The no-arg constructor passes the ID constant to SstEntity; that constant is the value other
 * code can compare against.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class MedballSitUpOverheadThrow extends SstEntity {

    public static final String ID = "MEDBALL_SIT_UPS_OVERHEAD_THROW_SST";

    public MedballSitUpOverheadThrow() {
        super(ID);
    }
}
