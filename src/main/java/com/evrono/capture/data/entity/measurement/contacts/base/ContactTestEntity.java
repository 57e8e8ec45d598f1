/*
 * Base for contact-based tests. It keeps a list of ContactEntity readings and an optional target
 * count, averages each reading field over the list, and turns those averages and each single
 * reading into ExerciseMetric rows. The list may be null after setContactsList(null), and every
 * reader then falls back to an empty list or to zero.
 */
package com.evrono.capture.data.entity.measurement.contacts.base;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.RepBasedEntity;
import com.evrono.capture.domain.model.ExerciseMetric;
import com.evrono.capture.sensor.SensorConfiguration;
import com.evrono.capture.sensor.SensorHelper;
import com.evrono.capture.util.ExerciseHelper;
import com.evrono.capture.util.TextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public abstract class ContactTestEntity extends MeasurementEntity implements RepBasedEntity<ContactEntity> {
    /**
     * Null until it is set; nothing here gives it a default.
     */
    private Integer targetRepCount;
    private List<ContactEntity> contactsList;

    /**
     * Starts as an empty list, so a new entity reports zero reps and zero averages.
     */
    public ContactTestEntity(String id) {
        super(id);
        contactsList = new ArrayList<>();
    }

    public List<ContactEntity> getContactsList() {
        // A null list comes back as an immutable empty list, so a caller must not add to the
        // result in that case.
        return contactsList == null ? Collections.emptyList() : contactsList;
    }

    @Override
    @Exclude
    public List<ContactEntity> getReps() {
        return getContactsList();
    }

    @Override
    public Integer getTargetRepCount() {
        return targetRepCount;
    }

    @Override
    public void setTargetRepCount(Integer targetRepCount) {
        this.targetRepCount = targetRepCount;
    }

    public void setContactsList(List<ContactEntity> contactsList) {
        // Stores the caller's list reference as given, and null is accepted.
        this.contactsList = contactsList;
    }

    public double getAverageContactTime() {
        // CollectionUtils.isEmpty treats null and empty alike and gives 0. Otherwise the result is
        // the plain mean, so contact times 0.20 and 0.30 give 0.25.
        return !CollectionUtils.isEmpty(contactsList) ?
                contactsList.stream().mapToDouble(contact -> contact.getContactTime()).average().orElse(0) : 0;
    }

    public double getAverageAirTime() {
        return !CollectionUtils.isEmpty(contactsList) ?
                contactsList.stream().mapToDouble(contact -> contact.getAirTime()).average().orElse(0) : 0;
    }

    public double getAveragePeakAcceleration() {
        return !CollectionUtils.isEmpty(contactsList) ?
                contactsList.stream().mapToDouble(contact -> contact.getPeakAcceleration()).average().orElse(0) : 0;
    }

    public double getAverageDriveIndex() {
        return !CollectionUtils.isEmpty(contactsList) ?
                contactsList.stream().mapToDouble(contact -> contact.getDriveIndex()).average().orElse(0) : 0;
    }

    @Override
    public int getRepCount() {
        // Each contact counts as one rep, and a null or empty list gives 0.
        return !CollectionUtils.isEmpty(contactsList) ? contactsList.size() : 0;
    }

    @Exclude
    @Override
    public ExerciseMetric getDefaultMetric(boolean showAverage) {
        // Matches the contact time average by name, ignoring case. getMetrics always puts it
        // first, so the filter finds it, but the orElse argument still builds a second list on
        // every call.
        return getMetrics(showAverage)
                .stream()
                .filter(exerciseMetric -> exerciseMetric.getName().equalsIgnoreCase("Average Contact Time"))
                .findFirst()
                .orElse(getMetrics(showAverage).get(0));
    }

    @Exclude
    @Override
    public List<ExerciseMetric> getMetrics(boolean showAverage) {
        List<ExerciseMetric> exerciseMetrics = new ArrayList<>();
        // Times use three decimals in seconds, and the raw double is kept next to the formatted
        // text.
        exerciseMetrics.add(new ExerciseMetric("Average Contact Time", TextUtil.METRIC_THREE_DECIMAL.format(getAverageContactTime()), getAverageContactTime(), "s"));
        exerciseMetrics.add(new ExerciseMetric("Average Air Time", TextUtil.METRIC_THREE_DECIMAL.format(getAverageAirTime()), getAverageAirTime(), "s"));
        exerciseMetrics.add(new ExerciseMetric("Average Drive Index", TextUtil.METRIC_TWO_DECIMAL.format(getAverageDriveIndex()), getAverageDriveIndex(), ""));
        // Divides by ACCELERATION_GRAVITY to express the value in multiples of that constant, so
        // an average equal to twice the constant gives 2.
        exerciseMetrics.add(new ExerciseMetric("Average Peak Acceleration", TextUtil.METRIC_TWO_DECIMAL.format(getAveragePeakAcceleration() / ExerciseHelper.ACCELERATION_GRAVITY.doubleValue()), getAveragePeakAcceleration() / ExerciseHelper.ACCELERATION_GRAVITY.doubleValue(), "G"));
        exerciseMetrics.add(new ExerciseMetric("Completed", TextUtil.METRIC_NO_DECIMAL.format(getRepCount()), getRepCount(), ""));

        return exerciseMetrics;
    }

    @Exclude
    @Override
    public List<List<ExerciseMetric>> getRepMetrics(boolean showAverage) {
        // Gives one four-metric list per contact in list order, with no Completed row, and empty
        // input gives an empty result.
        return getContactsList().stream()
                .map(contactEntity -> {
                    List<ExerciseMetric> exerciseMetrics = new ArrayList<>();
                    exerciseMetrics.add(new ExerciseMetric("Contact Time", TextUtil.METRIC_THREE_DECIMAL.format(contactEntity.getContactTime()), contactEntity.getContactTime(), "s"));
                    exerciseMetrics.add(new ExerciseMetric("Air Time", TextUtil.METRIC_THREE_DECIMAL.format(contactEntity.getAirTime()), contactEntity.getAirTime(), "s"));
                    exerciseMetrics.add(new ExerciseMetric("Drive Index", TextUtil.METRIC_TWO_DECIMAL.format(contactEntity.getDriveIndex()), contactEntity.getDriveIndex(), ""));
                    exerciseMetrics.add(new ExerciseMetric("Peak Acceleration", TextUtil.METRIC_TWO_DECIMAL.format(contactEntity.getPeakAcceleration() / ExerciseHelper.ACCELERATION_GRAVITY.doubleValue()), contactEntity.getPeakAcceleration() / ExerciseHelper.ACCELERATION_GRAVITY.doubleValue(), "G"));
                    return exerciseMetrics;
                }).collect(Collectors.toList());
    }

    @Exclude
    @Override
    public SensorConfiguration getSensorConfiguration() {
        // Every contact test returns the same shared SensorHelper setting.
        return SensorHelper.CONFIG_512_WR_GYRO;
    }
}
