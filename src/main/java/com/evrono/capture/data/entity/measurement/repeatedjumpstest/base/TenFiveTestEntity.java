/*
 * Specialises the repeated-jumps base for the ten-five kinds: the target is fixed at ten reps, and
 * a ten-five RSI score, the average of the five highest hop RSIs, is placed ahead of the inherited
 * summary metrics and becomes the default metric.
 */
package com.evrono.capture.data.entity.measurement.repeatedjumpstest.base;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.firestore.Exclude;
import com.evrono.capture.domain.model.ExerciseMetric;
import com.evrono.capture.util.TextUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class TenFiveTestEntity extends RepeatedJumpsTestEntity {

    public TenFiveTestEntity(String id) {
        super(id);
    }

    public TenFiveTestEntity(String id, List<RepeatedJumpEntity> hopList) {
        super(id, hopList);
    }

    /**
     * Ignores the given value so that the target always reads as ten.
     */
    @Override
    public void setTargetRepCount(Integer targetRepCount) {
    }

    @Override
    public Integer getTargetRepCount() {
        return 10;
    }

    public double getTenFiveScore() {
        if (!CollectionUtils.isEmpty(getHopList())) {
            // Sorts hops by RSI in descending order and averages the first five, or all of them
            // when there are fewer; RSIs 2.0, 1.8, 1.5, 1.4, 1.3 and 1.0 give
            // (2.0+1.8+1.5+1.4+1.3)/5 = 1.6.
            return getHopList().stream()
                    .sorted(Comparator.comparingDouble(RepeatedJumpEntity::getRsi).reversed())
                    .mapToDouble(RepeatedJumpEntity::getRsi).limit(5).average().orElse(0d);
        }
        return 0d;
    }

    @Exclude
    @Override
    public ExerciseMetric getDefaultMetric(boolean isImperialUnit) {
        return getMetrics(isImperialUnit).stream().filter(metric -> metric.getName().equalsIgnoreCase("10-5 RSI")).findFirst().orElse(getMetrics(isImperialUnit).get(0));
    }

    @Exclude
    @Override
    public List<ExerciseMetric> getMetrics(boolean isImperialUnit) {
        final List<ExerciseMetric> metrics = new ArrayList<>();
        // The score leads the list, so both index 0 and the default metric are the ten-five RSI,
        // with the base metrics following.
        metrics.add(new ExerciseMetric("10-5 RSI", TextUtil.METRIC_TWO_DECIMAL.format(getTenFiveScore()), getTenFiveScore(), ""));
        metrics.addAll(super.getMetrics(isImperialUnit));
        return metrics;
    }
}
