/*
 * Base for the repeated-jumps measurement kinds: it owns the list of recorded hops and turns it
 * into summary and per-hop metrics for display. Each hop supplies RSI, jump height and times,
 * which the average, maximum and metric lists read on every call rather than caching. Methods
 * marked Exclude are computed views kept out of Firestore's object mapping, while the hop list and
 * target rep count are the stored state. Subclasses either pass only an identifier or, like the
 * ten-five base, change the target and the metrics.
 */
package com.evrono.capture.data.entity.measurement.repeatedjumpstest.base;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.RepBasedEntity;
import com.evrono.capture.domain.model.ExerciseMetric;
import com.evrono.capture.sensor.SensorConfiguration;
import com.evrono.capture.sensor.SensorHelper;
import com.evrono.capture.util.TextUtil;
import com.evrono.capture.util.UnitUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public abstract class RepeatedJumpsTestEntity extends MeasurementEntity implements RepBasedEntity {

    /**
     * Stays null until set; nothing here gives it a default, so callers must handle a null target.
     */
    private Integer targetRepCount;
    private List<RepeatedJumpEntity> hopList;

    public RepeatedJumpsTestEntity(String id) {
        super(id);
        // A new test starts with an empty, mutable list of hops.
        this.hopList = new ArrayList<>();
    }

    public RepeatedJumpsTestEntity(String id, List<RepeatedJumpEntity> hopList) {
        super(id);
        // Keeps the caller's list itself, null included; later reads go through getHopList or
        // isEmpty checks.
        this.hopList = hopList;
    }

    @Override
    public Integer getTargetRepCount() {
        return targetRepCount;
    }

    @Override
    public void setTargetRepCount(Integer targetRepCount) {
        this.targetRepCount = targetRepCount;
    }

    public List<RepeatedJumpEntity> getHopList() {
        // A null list reads as an immutable empty list, so callers can stream it without a null
        // check but cannot add to it in that case.
        return hopList == null ? Collections.emptyList() : hopList;
    }

    /**
     * Excluded from Firestore mapping because it only mirrors getHopList to meet the
     * RepBasedEntity contract.
     */
    @Exclude
    @Override
    public List<RepeatedJumpEntity> getReps() {
        return getHopList();
    }

    public void setHopList(List<RepeatedJumpEntity> hopList) {
        this.hopList = hopList;
    }

    public double getAverageRsi() {
        // Both summary methods return 0 for a null or empty list; for example hop RSIs of 1.2, 1.6
        // and 2.0 give an average of 1.6 and a maximum of 2.0.
        if (!CollectionUtils.isEmpty(hopList)) {
            return hopList.stream().mapToDouble(RepeatedJumpEntity::getRsi).average().orElse(0);
        } else return 0d;
    }

    public double getMaxRsi() {
        if (!CollectionUtils.isEmpty(hopList)) {
            return hopList.stream().mapToDouble(RepeatedJumpEntity::getRsi).max().orElse(0);
        } else return 0d;
    }

    @Override
    public int getRepCount() {
        // Null and empty both count as zero reps.
        if (!CollectionUtils.isEmpty(hopList)) {
            return hopList.size();
        } else {
            return 0;
        }
    }

    @Exclude
    @Override
    public ExerciseMetric getDefaultMetric(boolean isImperialUnit) {
        // Picks the Average RSI entry by case-insensitive name and falls back to the first metric;
        // orElse evaluates its argument eagerly, so getMetrics is built twice on every call.
        return getMetrics(isImperialUnit).stream().filter(metric -> metric.getName().equalsIgnoreCase("Average RSI")).findFirst().orElse(getMetrics(isImperialUnit).get(0));
    }

    @Exclude
    @Override
    public List<ExerciseMetric> getMetrics(boolean isImperialUnit) {
        final List<ExerciseMetric> metrics = new ArrayList<>();
        // getAverageRsi runs twice here, once for the formatted text and once for the raw value.
        metrics.add(new ExerciseMetric("Average RSI", TextUtil.METRIC_TWO_DECIMAL.format(getAverageRsi()), getAverageRsi(), ""));
        // The text uses getRepCount and the value uses the hop list size; both are zero for a null
        // or empty list.
        metrics.add(new ExerciseMetric("Completed", TextUtil.METRIC_NO_DECIMAL.format(getRepCount()), getHopList().size(), ""));
        return metrics;
    }

    @Exclude
    @Override
    public List<List<ExerciseMetric>> getRepMetrics(boolean isImperialUnit) {
        // Builds one metric list per hop, in hop order, each holding RSI, jump height, flight time
        // and contact time.
        return getHopList().stream()
                .map(entity -> {
                    final List<ExerciseMetric> metrics = new ArrayList<>();
                    // The height is scaled by 100 into centimetres before any inch conversion, so
                    // a height of 0.35 shows as 35 cm, or as UnitUtil's inch value when imperial.
                    final double jumpHeight = isImperialUnit ? UnitUtil.convertCmToInches(entity.getJumpHeight() * 100) : entity.getJumpHeight() * 100;
                    // The inch unit is shown as a double-quote mark.
                    final String jumpHeightUnit = isImperialUnit ? "\"" : "cm";
                    metrics.add(new ExerciseMetric("RSI", TextUtil.METRIC_TWO_DECIMAL.format(entity.getRsi()), entity.getRsi(), ""));
                    metrics.add(new ExerciseMetric("Jump Height", TextUtil.METRIC_ONE_DECIMAL.format(jumpHeight), jumpHeight,
                            jumpHeightUnit));
                    metrics.add(new ExerciseMetric("Flight Time", TextUtil.METRIC_THREE_DECIMAL.format(entity.getFlightTime()), entity.getFlightTime(), "s"));
                    metrics.add(new ExerciseMetric("Contact Time", TextUtil.METRIC_THREE_DECIMAL.format(entity.getContactTime()), entity.getContactTime(), "s"));
                    return metrics;
                }).collect(Collectors.toList());
    }

    @Exclude
    @Override
    public SensorConfiguration getSensorConfiguration() {
        // Neither the ten-five base nor the concrete kinds override this, so they all share this
        // sensor configuration.
        return SensorHelper.CONFIG_512_WR_GYRO;
    }

}
