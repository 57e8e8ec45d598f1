/*
 * Stores one Nordic curl set as a list of NordicRep results plus an optional target rep count.
 * From that list it derives set-level and per-rep metrics. Averages and maxima are recomputed from
 * the reps on every call rather than stored. Getters marked @Exclude are skipped by Firestore
 * mapping, so only the reps, the target and inherited fields are persisted.
 */
package com.evrono.capture.data.entity.measurement.nordics;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.RepBasedEntity;
import com.evrono.capture.domain.model.ExerciseMetric;
import com.evrono.capture.sensor.SensorConfiguration;
import com.evrono.capture.sensor.SensorHelper;
import com.evrono.capture.util.TextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class NordicCurl extends MeasurementEntity implements RepBasedEntity<NordicRep> {

    public static final String ID = "NORDIC_CURL";

    private Integer targetRepCount;
    private List<NordicRep> reps;

    /**
     * Calls the superclass no-argument constructor instead of super(ID) and leaves reps null.
     * Firestore's object mapping needs a public no-argument constructor.
     */
    public NordicCurl() {
    }

    public NordicCurl(List<NordicRep> reps) {
        super(ID);
        this.reps = reps;
    }

    @Override
    public List<NordicRep> getReps() {
        // Returns an immutable empty list when reps is null. Otherwise it returns the stored list
        // itself, so changes made through the result also change this entity.
        return (reps == null) ? Collections.emptyList() : reps;
    }

    public void setReps(List<NordicRep> reps) {
        this.reps = reps;
    }

    @Override
    public void setTargetRepCount(Integer targetRepCount) {
        this.targetRepCount = targetRepCount;
    }

    @Override
    public Integer getTargetRepCount() {
        return this.targetRepCount;
    }

    /**
     * The guard reads the field directly and returns 0 for null or empty reps. For example,
     * velocities 40 and 60 average to 50.
     */
    public double getMeanAngularVelocity() {
        if (!CollectionUtils.isEmpty(reps)) {
            return reps.stream().mapToDouble(NordicRep::getMeanAngularVelocity).average().orElse(0);
        } else {
            return 0;
        }
    }

    public double getAverageRangeOfMotion() {
        if (!CollectionUtils.isEmpty(reps)) {
            return reps.stream().mapToDouble(NordicRep::getRangeOfMotion).average().orElse(0);
        } else {
            return 0;
        }
    }

    /**
     * Returns the largest single-rep range rather than an average. For example, reps of 90, 110
     * and 100 give 110.
     */
    public double getMaxRangeOfMotion() {
        if (!CollectionUtils.isEmpty(reps)) {
            return reps.stream().mapToDouble(NordicRep::getRangeOfMotion).max().orElse(0);
        } else {
            return 0;
        }
    }

    @Override
    public int getRepCount() {
        // Counts every stored rep, regardless of targetRepCount or failurePointDetected.
        if (!CollectionUtils.isEmpty(reps)) {
            return reps.size();
        } else {
            return 0;
        }
    }

    @Exclude
    @Override
    public ExerciseMetric getDefaultMetric(boolean formatted) {
        // Prefers "Average ROM", which getMetrics below always includes, so the first-element
        // fallback is not reached here.
        return getMetrics(formatted)
                .stream()
                .filter(it -> it.getName().equalsIgnoreCase("Average ROM"))
                .findFirst()
                .orElse(getMetrics(formatted).get(0));
    }

    @Exclude
    @Override
    public List<ExerciseMetric> getMetrics(boolean formatted) {
        List<ExerciseMetric> result = new ArrayList<>();

        // Going through getReps() makes null reps average to 0 instead of throwing. The result
        // equals getAverageRangeOfMotion, computed again.
        double averageROM = getReps()
                .stream().mapToDouble(NordicRep::getRangeOfMotion).average().orElse(0);

        double averageVelocity = getReps()
                .stream().mapToDouble(NordicRep::getMeanAngularVelocity).average().orElse(0);

        // The rep count is a unitless value, so the unit string is left empty.
        result.add(new ExerciseMetric("Completed",
                TextUtil.METRIC_NO_DECIMAL.format(getReps().size()),
                getReps().size(),
                ""));

        result.add(new ExerciseMetric("Average ROM",
                TextUtil.METRIC_NO_DECIMAL.format(averageROM),
                averageROM,
                "°"));

        result.add(new ExerciseMetric("Overall Mean Velocity",
                TextUtil.METRIC_NO_DECIMAL.format(averageVelocity),
                averageVelocity,
                "°/s"));

        return result;
    }

    @Exclude
    @Override
    public List<List<ExerciseMetric>> getRepMetrics(boolean formatted) {
        // Builds one list of three metrics per rep, in the order the reps are stored. Duration
        // uses the two-decimal format, while angle and velocity use no decimals.
        return getReps()
                .stream().map(it -> {

                    List<ExerciseMetric> repResult = new ArrayList<>();

                    repResult.add(new ExerciseMetric("Active ROM",
                            TextUtil.METRIC_NO_DECIMAL.format(it.getRangeOfMotion()),
                            it.getRangeOfMotion(),
                            "°"));


                    repResult.add(new ExerciseMetric("Duration",
                            TextUtil.METRIC_TWO_DECIMAL.format(it.getDuration()),
                            it.getDuration(),
                            "s"));

                    repResult.add(new ExerciseMetric("Mean Velocity",
                            TextUtil.METRIC_NO_DECIMAL.format(it.getMeanAngularVelocity()),
                            it.getMeanAngularVelocity(),
                            "°/s"));

                    return repResult;

                }).collect(Collectors.toList());
    }

    @Exclude
    @Override
    public SensorConfiguration getSensorConfiguration() {
        // Uses the same gyroscope configuration as MobilityEntity.
        return SensorHelper.CONFIG_102_4_LN_GYRO;
    }
}
