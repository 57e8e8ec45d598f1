/*
 * Base for score results: subclasses supply their measurement ID and inherit one stored score.
 * getMetrics reports it as a single Score metric with an empty unit, whatever imperialUnits says.
 * getDefaultMetric finds that metric by a case-insensitive name match.
 */
package com.evrono.capture.data.entity.measurement.userinput.base;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.domain.model.ExerciseMetric;
import com.evrono.capture.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

abstract public class ScoreInputEntity extends UserInputEntity {

    private double score;

    @SuppressWarnings("unused")
    public ScoreInputEntity(String id) {
        super(id);
    }

    public double getScore() {
        return score;
    }

    @Exclude
    @Override
    public ExerciseMetric getDefaultMetric(boolean imperialUnits) {
        // The list holds only the Score entry, so the filter and its first-entry fallback both
        // return it. Any metric added ahead of it would become the fallback.
        return getMetrics(imperialUnits).stream()
                .filter(exerciseMetric -> exerciseMetric.getName().equalsIgnoreCase("score"))
                .findFirst()
                .orElse(getMetrics(imperialUnits).get(0));
    }

    @Exclude
    @Override
    public List<ExerciseMetric> getMetrics(boolean imperialUnits) {
        List<ExerciseMetric> metrics = new ArrayList<>();
        metrics.add(new ExerciseMetric("Score",
                TextUtil.METRIC_OPTIONAL_DECIMAL.format(getScore()), getScore(), ""));
        return metrics;
    }
}
