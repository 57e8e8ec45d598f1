/*
 * Adds nothing to SstEntity except the ID constant that its no-arg constructor passes up.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class MedballDownwardSlam extends SstEntity {

    public static final String ID = "MEDBALL_DOWNWARD_SLAM_SST";

    public MedballDownwardSlam() {
        super(ID);
    }
}
