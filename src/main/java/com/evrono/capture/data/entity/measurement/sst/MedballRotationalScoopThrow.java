/*
 * Every instance is built by passing the public ID constant to SstEntity's constructor, with
 * nothing else added.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class MedballRotationalScoopThrow extends SstEntity {

    public static final String ID = "MEDBALL_ROTATIONAL_SCOOP_THROW_SST";

    public MedballRotationalScoopThrow() {
        super(ID);
    }
}
