/*
 * Holds two stored distances, a total and an average, and turns them into display metrics.
 * getMetrics builds a new two-item list on each call with Total Distance first and Average
 * Distance second, and getDefaultMetric searches that list by name. Both metrics always carry the
 * unit "m", because neither method reads the imperialUnits flag.
 */
package com.evrono.capture.data.entity.measurement.userinput;

import com.evrono.capture.data.entity.measurement.userinput.base.UserInputEntity;
import com.evrono.capture.domain.model.ExerciseMetric;
import com.evrono.capture.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class AlredLongestDrive extends UserInputEntity {

    public static final String ID = "ALRED_LONGEST_DRIVE_INPUT";
    private double totalDistance;
    private double averageDistance;

    @SuppressWarnings("unused")
    public AlredLongestDrive() {
        super(ID);
    }

    public double getAverageDistance() {
        return averageDistance;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    /**
     * Matches Total Distance by case-insensitive name. The fallback to the first entry returns
     * that same metric, because getMetrics always adds it first.
     */
    @Override
    public ExerciseMetric getDefaultMetric(boolean imperialUnits) {
        return getMetrics(imperialUnits).stream()
                .filter(exerciseMetric -> exerciseMetric.getName().equalsIgnoreCase("Total Distance"))
                .findFirst()
                .orElse(getMetrics(imperialUnits).get(0));
    }

    /**
     * Each value goes in twice, once formatted for display and once as the raw double.
     */
    @Override
    public List<ExerciseMetric> getMetrics(boolean imperialUnits) {
        List<ExerciseMetric> exerciseMetricList = new ArrayList<>();
        exerciseMetricList.add(new ExerciseMetric("Total Distance",
                TextUtil.METRIC_OPTIONAL_DECIMAL.format(getTotalDistance()),
                getTotalDistance(), "m"));
        exerciseMetricList.add(new ExerciseMetric("Average Distance",
                TextUtil.METRIC_OPTIONAL_DECIMAL.format(getAverageDistance()),
                getAverageDistance(), "m"));
        return exerciseMetricList;
    }
}
