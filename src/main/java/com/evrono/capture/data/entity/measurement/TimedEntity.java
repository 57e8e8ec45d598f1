package com.evrono.capture.data.entity.measurement;

/**
 * Contract for measurements with a measured duration and a nullable target duration.
 */
public interface TimedEntity {

    double getDuration();

    void setDuration(double duration);

    Integer getTargetDuration();

    void setTargetDuration(Integer duration);
}
