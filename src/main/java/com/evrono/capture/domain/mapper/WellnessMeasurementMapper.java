/*
 * Maps stored wellness measurement entities into domain objects in one direction only. Reading
 * copies each score and comment unchanged and reduces the measurement timestamp to a calendar
 * date. Writing logs an error and throws.
 */
package com.evrono.capture.domain.mapper;

import com.evrono.capture.data.entity.WellnessMeasurementEntity;
import com.evrono.capture.domain.model.WellnessMeasurement;
import com.evrono.capture.util.DateUtil;

import javax.inject.Inject;

import timber.log.Timber;

public class WellnessMeasurementMapper implements Mapper<WellnessMeasurementEntity, WellnessMeasurement> {

    @Inject
    public WellnessMeasurementMapper() {
        // Intentional empty constructor
    }

    @Override
    public WellnessMeasurement mapToDomainObject(WellnessMeasurementEntity entity) {
        // The timestamp goes through DateUtil to a LocalDateTime and then drops its time of day,
        // so readings at 08:00 and 20:00 on the same day get the same date; a null measurement
        // date throws NullPointerException here.
        return new WellnessMeasurement(
                DateUtil.convertToLocalDate(entity.getMeasurementDate().toDate()).toLocalDate(),
                entity.getReadinessToTrainScore(),
                entity.getReadinessToTrainComment(),
                entity.getPhysicalHealthScore(),
                entity.getPhysicalHealthComment(),
                entity.getPsychologicalHealthScore(),
                entity.getPsychologicalHealthComment(),
                entity.getSleepScore(),
                entity.getSleepComment()
        );
    }

    @Override
    public WellnessMeasurementEntity mapToEntity(WellnessMeasurement original) {
        Timber.e("Wellness measurements are read-only, thus do not a reverse map from domain object to entity.");
        // Every call ends in UnsupportedOperationException after the log line, so callers cannot
        // persist a WellnessMeasurement through this mapper.
        throw new UnsupportedOperationException();
    }
}
