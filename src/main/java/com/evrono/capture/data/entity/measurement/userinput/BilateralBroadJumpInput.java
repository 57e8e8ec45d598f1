/*
 * Stores a broad-jump distance in metres and turns it into a single Jump Distance metric for
 * display. getMetrics converts the distance to inches when imperial units are requested, and
 * getDefaultMetric searches that one-item list by name. The @Exclude marks keep both derived
 * methods out of what Firestore writes.
 */
package com.evrono.capture.data.entity.measurement.userinput;

import com.google.firebase.firestore.Exclude;
import com.evrono.capture.data.entity.measurement.userinput.base.UserInputEntity;
import com.evrono.capture.domain.model.ExerciseMetric;
import com.evrono.capture.util.TextUtil;
import com.evrono.capture.util.UnitUtil;

import java.util.ArrayList;
import java.util.List;

public class BilateralBroadJumpInput extends UserInputEntity {

    public static final String ID = "BILATERAL_BROAD_JUMP_INPUT";
    private double jumpDistance;

    @SuppressWarnings("unused")
    public BilateralBroadJumpInput() {
        super(ID);
    }

    public double getJumpDistance() {
        return jumpDistance;
    }

    @Exclude
    @Override
    public ExerciseMetric getDefaultMetric(boolean imperialUnits) {
        return getMetrics(imperialUnits).stream()
                .filter(exerciseMetric -> exerciseMetric.getName().equalsIgnoreCase("Jump Distance"))
                .findFirst()
                .orElse(getMetrics(imperialUnits).get(0));
    }

    @Exclude
    @Override
    public List<ExerciseMetric> getMetrics(boolean imperialUnits) {
        List<ExerciseMetric> exerciseMetricList = new ArrayList<>();
        // The local variable shadows the field, so the conversion never changes the stored metre
        // value. For example, 2.5 m is passed to the converter as 250 cm.
        double jumpDistance = getJumpDistance();
        // stored in metres; imperial display is in inches
        if (imperialUnits)
            jumpDistance = UnitUtil.convertCmToInches(jumpDistance * 100D);
        // The value, unit and precision all follow the same flag. An imperial metric carries
        // inches with one decimal, and a metric one carries metres with two decimals.
        String unitText = (imperialUnits) ? "\"" : "m";
        String displayValue = (imperialUnits) ?
                TextUtil.METRIC_ONE_DECIMAL.format(jumpDistance) :
                TextUtil.METRIC_TWO_DECIMAL.format(jumpDistance);

        exerciseMetricList.add(new ExerciseMetric("Jump Distance",
                displayValue, jumpDistance, unitText));
        return exerciseMetricList;
    }
}
