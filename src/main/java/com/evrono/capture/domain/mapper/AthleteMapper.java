/*
 * Converts athlete records between the stored entity form and the domain model. Reading turns the
 * entity's Firebase Timestamps for birth date and last test into LocalDateTime values through
 * DateUtil and keeps nulls as null. Writing goes the other way through the system default time
 * zone. It builds the entity from ID and names, then copies the optional fields onto it only when
 * they carry a value.
 */
package com.evrono.capture.domain.mapper;

import com.google.firebase.Timestamp;
import com.evrono.capture.data.entity.AthleteEntity;
import com.evrono.capture.domain.model.Athlete;
import com.evrono.capture.util.DateUtil;

import javax.inject.Inject;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

public class AthleteMapper implements Mapper<AthleteEntity, Athlete> {

    @Inject
    public AthleteMapper() {
        // Intentional empty constructor
    }

    @Override
    public Athlete mapToDomainObject(final AthleteEntity original) {
        // A null timestamp is never converted and stays null in the domain object, so an athlete
        // with no recorded birth date or test maps without error.
        final LocalDateTime dateOfBirth = original.getDateOfBirth() == null
                ? null
                : DateUtil.convertToLocalDate(original.getDateOfBirth().toDate());

        final LocalDateTime lastTested = original.getLastTested() != null
                ? DateUtil.convertToLocalDate(original.getLastTested().toDate())
                : null;

        return new Athlete(original.getId(), original.getFirstName(), original.getLastName(),
                original.getGender(), dateOfBirth, original.getWeight(), original.getHeight(), lastTested);
    }

    @Override
    public AthleteEntity mapToEntity(final Athlete original) {

        final AthleteEntity entity = new AthleteEntity(original.getId(), original.getFirstName(), original.getLastName());

        // Local date-times are read in the device's time zone, using the offset in force at the
        // stored instant.
        final Timestamp lastTestedTimestamp = (original.getLastTested() == null) ? null :
                new Timestamp(DateTimeUtils.toDate(original.getLastTested().atZone(ZoneId.systemDefault()).toInstant()));
        final Timestamp dobTimestamp = (original.getDateOfBirth() == null) ? null :
                new Timestamp(DateTimeUtils.toDate(original.getDateOfBirth().atZone(ZoneId.systemDefault()).toInstant()));

        if (lastTestedTimestamp != null) entity.setLastTested(lastTestedTimestamp);
        // Null and zero both count as absent for weight and height and leave the entity field
        // unset, so a weight of 0 never reaches the entity; gender, by contrast, is copied even
        // when null.
        if (original.getWeight() != null && original.getWeight() != 0) entity.setWeight(original.getWeight());
        if (original.getHeight() != null && original.getHeight() != 0) entity.setHeight(original.getHeight());
        entity.setGender(original.getGender());
        if (dobTimestamp != null) entity.setDateOfBirth(dobTimestamp);

        return entity;
    }
}
