/*
 * Concrete VbtEntity adding nothing, so subclasses get base behaviour unchanged.
 */
package com.evrono.capture.data.entity.measurement.vbt.base;

public class StandardVbtEntity extends VbtEntity {

    public StandardVbtEntity(String exerciseId) {
        super(exerciseId);
    }

}
