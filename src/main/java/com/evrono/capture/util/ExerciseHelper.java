/*
 * Collects display labels for exercise metrics, default weights and velocity targets, jump physics
 * derived from flight time, and lookups keyed by exercise name. Each lookup goes through
 * MeasurementFactory to turn an exercise name into a MeasurementEntity. The other methods then
 * read that entity's sensor configuration, report whether the name resolves, or map the entity's
 * type to a drawable icon. The jump formulas build on one another: work and RSI are both computed
 * from the height returned by computeVerticalJumpHeight, so changing that method changes all three
 * results.
 */
package com.evrono.capture.util;

import com.evrono.capture.R;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtEnduranceEntity;
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtStandardEntity;
import com.evrono.capture.data.entity.measurement.balance.base.BalanceEntity;
import com.evrono.capture.data.entity.measurement.contacts.base.ContactTestEntity;
import com.evrono.capture.data.entity.measurement.factory.MeasurementFactory;
import com.evrono.capture.data.entity.measurement.jump.base.DropJumpEntity;
import com.evrono.capture.data.entity.measurement.jump.base.JumpEntity;
import com.evrono.capture.data.entity.measurement.mobility.base.MobilityEntity;
import com.evrono.capture.data.entity.measurement.nordics.NordicCurl;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.base.RepeatedJumpsTestEntity;
import com.evrono.capture.data.entity.measurement.stability.base.StabilityEntity;
import com.evrono.capture.data.entity.measurement.timing.base.TimingEntity;
import com.evrono.capture.data.entity.measurement.vbt.base.VbtEntity;
import com.evrono.capture.data.exception.ExerciseNotFoundException;
import com.evrono.capture.domain.exception.ExerciseNotConfiguredException;
import com.evrono.capture.sensor.SensorConfiguration;

public class ExerciseHelper {
    // exercise metrics
    public static final String METRIC_AVERAGE_RANGE_OF_MOTION = "Average ROM";
    /**
     * These values are plain strings shared by callers, so editing one changes the text everywhere
     * it is used.
     */
    public static final String METRIC_BEST_MEAN_POWER = "Best Mean Power";
    public static final String METRIC_BALANCE_SCORE = "Balance Score";
    public static final String METRIC_MEAN_ACCELERATION = "Mean Acceleration";
    public static final String METRIC_AVERAGE_DISTANCE = "Average Distance";
    public static final String METRIC_TOTAL_DISTANCE = "Total Distance";
    public static final String METRIC_AIR_TIME = "Air Time";
    public static final String METRIC_CONTACT_TIME = "Contact Time";
    public static final String METRIC_AVERAGE_CONTACT_TIME = "Average Contact Time";
    public static final String METRIC_FLIGHT_TIME = "Flight Time";
    public static final String METRIC_DURATION = "Duration";
    public static final String METRIC_WEIGHT = "Weight";
    public static final String METRIC_COMPLETED_REP_COUNT = "Completed";
    public static final String METRIC_PASSED_REP_COUNT = "Passed Reps";
    public static final String METRIC_FAILED_REP_COUNT = "Failed Reps";
    public static final String METRIC_TARGET_REP_COUNT = "Target Reps";
    public static final String METRIC_ERROR_COUNT = "Error Count";
    public static final String METRIC_STABILITY_SCORE = "Stability Score";
    public static final String METRIC_WORK = "Work";
    public static final String METRIC_TOTAL_WORK = "Total Work";
    public static final String METRIC_OVERALL_PEAK_ACCELERATION = "Overall Peak Acceleration";
    public static final String METRIC_OVERALL_MEAN_ACCELERATION = "Overall Mean Acceleration";
    public static final String METRIC_PEAK_ACCELERATION = "Peak Acceleration";
    public static final String METRIC_RANGE_OF_MOTION = "Range of Motion";
    public static final String METRIC_TARGET_ROM = "Target Range Of Motion";
    public static final String METRIC_ACTIVE_ROM = "Active ROM";
    public static final String METRIC_MEAN_ANGULAR_VELOCITY = "Mean Angular Velocity";
    public static final String METRIC_PEAK_ANGULAR_VELOCITY = "Peak Angular Velocity";
    public static final String METRIC_MEAN_VELOCITY = "Mean Velocity";
    public static final String METRIC_PEAK_VELOCITY = "Peak Velocity";
    public static final String METRIC_AVERAGE_PEAK_ACCELERATION = "Average Peak Acceleration";
    public static final String METRIC_AVERAGE_AIR_TIME = "Average Air Time";
    public static final String METRIC_AVERAGE_RSI = "Average RSI";
    public static final String METRIC_AVERAGE_DRIVE_INDEX = "Average Drive Index";
    public static final String METRIC_10_5_SCORE = "10-5 RSI";
    public static final String METRIC_VERTICAL_DISPLACEMENT = "Vertical Displacement";
    public static final String METRIC_TAKEOFF_VELOCITY = "Takeoff Velocity";
    public static final String METRIC_OVERALL_MEAN_RELATIVE_FORCE = "Overall Mean Relative Force";
    public static final String METRIC_MEAN_POWER = "Mean Power";
    public static final String METRIC_RELATIVE_MEAN_FORCE = "Mean Relative Force";
    public static final String METRIC_RELATIVE_PEAK_FORCE = "Peak Relative Force";
    public static final String METRIC_RELATIVE_PEAK_POWER = "Peak Relative Power";
    public static final String METRIC_RELATIVE_MEAN_POWER = "Mean Relative Power";
    public static final String METRIC_OVERALL_MEAN_POWER = "Overall Mean Power";
    public static final String METRIC_OVERALL_PEAK_POWER = "Overall Peak Power";
    public static final String METRIC_PEAK_POWER = "Peak Power";
    public static final String METRIC_OVERALL_PEAK_VELOCITY = "Overall Peak Velocity";
    public static final String METRIC_OVERALL_MEAN_VELOCITY = "Overall Mean Velocity";
    public static final String METRIC_OVERALL_PEAK_FORCE = "Overall Peak Force";
    public static final String METRIC_OVERALL_PEAK_RELATIVE_POWER = "Overall Peak Relative Power";
    public static final String METRIC_OVERALL_PEAK_RELATIVE_FORCE = "Overall Peak Relative Force";
    public static final String METRIC_OVERALL_MEAN_FORCE = "Overall Mean Force";
    public static final String METRIC_PEAK_FORCE = "Peak Force";
    public static final String METRIC_MEAN_FORCE = "Mean Force";
    public static final String METRIC_DRIVE_INDEX = "Drive Index";
    public static final String METRIC_JUMP_HEIGHT = "Jump Height";
    public static final String METRIC_JUMP_DISTANCE = "Jump Distance";
    public static final String METRIC_RSI = "RSI";
    public static final String METRIC_SCORE = "Score";

    /**
     * Labels for a result's context (athlete, date, rep, variant) rather than for a measured
     * value.
     */
    public static final String ATHLETE = "Athlete";
    public static final String COMPLETED_DATE = "Completed Date";

    public static final String REP_NUMBER = "Rep";
    public static final String VARIANT = "Variant";

    public static final String METRIC_OVERALL_MEAN_RELATIVE_POWER = "Overall Mean Relative Power";
    public static final String METRIC_VALUE = "Value";

    /**
     * Names of the two target kinds, which pair with the mean and peak velocity defaults below.
     */
    public static final String TARGET_TYPE_PEAK = "PEAK";
    public static final String TARGET_TYPE_MEAN = "MEAN";

    /**
     * The two defaults are not exact conversions of each other (60 kg is about 132 lb), so pick
     * the one for the unit in use rather than converting between them.
     */
    public static final int DEFAULT_WEIGHT_LB = 120;
    public static final int DEFAULT_WEIGHT_KG = 60;

    public static final double DEFAULT_TARGET_MEAN_VELOCITY = 0.7;
    public static final double DEFAULT_TARGET_PEAK_VELOCITY = 1.5;

    /**
     * Standard gravity in m/s²; it is boxed as Double and unboxed in each formula below.
     */
    public static final Double ACCELERATION_GRAVITY = 9.80665;

    /**
     * The body rises for half the flight, so h = g(t/2)²/2 = g·t²/8; a flight of t = 0.5 s gives
     * 9.80665 × 0.25 / 8 ≈ 0.306 m.
     */
    public static double computeVerticalJumpHeight(double flightTime) {
        return (ACCELERATION_GRAVITY * Math.pow(flightTime, 2)) / 8;
    }

    /**
     * The body decelerates from take-off speed to zero in t/2, so v = g·t/2; a flight of t = 0.5 s
     * gives ≈ 2.45 m/s.
     */
    public static double computeVerticalTakeOffVelocity(double flightTime) {
        return (ACCELERATION_GRAVITY * flightTime) / 2;
    }

    /**
     * Potential energy at peak height, g × h × m; t = 0.5 s and 60 kg give 9.80665 × 0.306 × 60 ≈
     * 180 J, and a zero flight time or mass gives 0.
     */
    public static double computeVerticalJumpWork(double flightTime, double mass) {
        return ACCELERATION_GRAVITY * computeVerticalJumpHeight(flightTime) * mass;
    }

    /**
     * Jump height divided by ground contact time; 0.5 s of flight and 0.2 s of contact give 0.306
     * / 0.2 ≈ 1.53. A non-positive time returns 0 instead of dividing by zero or giving a negative
     * ratio.
     */
    public static double computeRsi(double flightTime, double contactTime) {
        if (contactTime <= 0 || flightTime <= 0) {
            return 0;
        }
        return computeVerticalJumpHeight(flightTime) / contactTime;
    }

    /**
     * Passes the call straight to MeasurementFactory, so callers need only this class; an unknown
     * name surfaces as ExerciseNotFoundException.
     */
    public static MeasurementEntity getMeasurementEntity(String exerciseName) throws ExerciseNotFoundException {
        return MeasurementFactory.getMeasurementEntity(exerciseName);
    }

    /**
     * Any exception, from resolving the name or from reading the configuration, is rethrown as
     * ExerciseNotConfiguredException carrying the name; the caught exception is not attached as
     * its cause.
     */
    public static SensorConfiguration getSensorConfiguration(String exerciseName) throws ExerciseNotConfiguredException {
        try {
            MeasurementEntity measurementEntity = MeasurementFactory.getMeasurementEntity(exerciseName);
            return measurementEntity.getSensorConfiguration();
        } catch (Exception ex) {
            throw new ExerciseNotConfiguredException(exerciseName);
        }
    }

    /**
     * The entity is resolved and then discarded. Only ExerciseNotFoundException maps to false, so
     * any other runtime exception from the factory still propagates.
     */
    public static boolean isConfigured(String exerciseName) {
        try {
            MeasurementFactory.getMeasurementEntity(exerciseName);
        } catch (ExerciseNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * An ordered instanceof chain where the first match wins, so an entity matching two types gets
     * the earlier icon. The negated check keeps drop jumps out of the power branch so that they
     * reach the RSI branch.
     */
    public static int getCategoryIconResourceId(String exerciseName) {
        // Fallback when no branch matches, which includes a null entity because instanceof is
        // false for null.
        int resourceId = R.drawable.ic_slashes;

        try {
            MeasurementEntity measurementEntity = ExerciseHelper.getMeasurementEntity(exerciseName);
            if (measurementEntity instanceof BalanceEntity) {
                return R.drawable.ic_balance;
            } else if ((measurementEntity instanceof JumpEntity) && !(measurementEntity instanceof DropJumpEntity)) {
                return R.drawable.ic_power;
            } else if ((measurementEntity instanceof DropJumpEntity) || (measurementEntity instanceof RepeatedJumpsTestEntity)) {
                return R.drawable.ic_rsi;
            } else if (measurementEntity instanceof ContactTestEntity) {
                return R.drawable.ic_contacts;
            } else if (measurementEntity instanceof MobilityEntity) {
                return R.drawable.ic_mobility;
            } else if (measurementEntity instanceof NordicCurl) {
                return R.drawable.ic_nordics;
            } else if (measurementEntity instanceof StabilityEntity) {
                return R.drawable.ic_stability;
            } else if (measurementEntity instanceof AvbtStandardEntity) {
                return R.drawable.ic_strength_pathway;
            } else if (measurementEntity instanceof AvbtEnduranceEntity) {
                return R.drawable.ic_strength_endurance;
            } else if (measurementEntity instanceof TimingEntity) {
                return R.drawable.ic_timing;
            } else if (measurementEntity instanceof VbtEntity) {
                return R.drawable.ic_vbt;
            }
        } catch (ExerciseNotFoundException ex) {
            return R.drawable.ic_slashes;
        }

        return resourceId;
    }
}
