/*
 * Every instance is built by passing the public ID constant to SstEntity's constructor.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class FreeKettlebell extends SstEntity {

    public static final String ID = "FREE_KETTLEBELL_SST";

    public FreeKettlebell() {
        super(ID);
    }
}
