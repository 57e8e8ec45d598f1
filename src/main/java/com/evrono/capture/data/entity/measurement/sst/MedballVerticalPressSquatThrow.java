/*
 * A subclass of SstEntity whose only work is passing its public ID string to the super
 * constructor, adding no state.
 */
package com.evrono.capture.data.entity.measurement.sst;

import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;

public class MedballVerticalPressSquatThrow extends SstEntity {

    public static final String ID = "MEDBALL_VERTICAL_PRESS_SQUAT_THROW_SST";

    public MedballVerticalPressSquatThrow() {
        super(ID);
    }
}
