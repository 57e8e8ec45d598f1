/*
 * Turns an exercise ID string into a new instance of the matching SstEntity subclass. One static
 * method first rejects blank IDs, then matches the ID against fixed string labels in a switch, and
 * throws ExerciseNotFoundException for any ID it does not know. Because every match constructs a
 * fresh object, no two calls share instance state, even for the same ID. Adding an exercise means
 * adding its import and a case whose label is exactly the ID string callers pass.
 */
package com.evrono.capture.data.entity.measurement.sst.factory;

import com.google.android.gms.common.util.Strings;
import com.evrono.capture.data.entity.measurement.sst.BarbellLandminePunchThrow;
import com.evrono.capture.data.entity.measurement.sst.FreeCableMachine;
import com.evrono.capture.data.entity.measurement.sst.FreeKettlebell;
import com.evrono.capture.data.entity.measurement.sst.FreeMedballDownward;
import com.evrono.capture.data.entity.measurement.sst.FreeMedballHorizontal;
import com.evrono.capture.data.entity.measurement.sst.FreeMedballUpward;
import com.evrono.capture.data.entity.measurement.sst.KettlebellSwing;
import com.evrono.capture.data.entity.measurement.sst.KettlebellUnilateralClean;
import com.evrono.capture.data.entity.measurement.sst.KettlebellUnilateralSnatch;
import com.evrono.capture.data.entity.measurement.sst.KettlebellUnilateralSwing;
import com.evrono.capture.data.entity.measurement.sst.MedballBackwardOverheadThrow;
import com.evrono.capture.data.entity.measurement.sst.MedballBackwardOverheadThrowKneeling;
import com.evrono.capture.data.entity.measurement.sst.MedballBackwardUnderhandSquatThrow;
import com.evrono.capture.data.entity.measurement.sst.MedballChestPass;
import com.evrono.capture.data.entity.measurement.sst.MedballChestPassSeated;
import com.evrono.capture.data.entity.measurement.sst.MedballDownwardSlam;
import com.evrono.capture.data.entity.measurement.sst.MedballForwardOverheadThrow;
import com.evrono.capture.data.entity.measurement.sst.MedballForwardOverheadThrowKneeling;
import com.evrono.capture.data.entity.measurement.sst.MedballForwardPressSquatThrow;
import com.evrono.capture.data.entity.measurement.sst.MedballForwardUnderhandSquadThrow;
import com.evrono.capture.data.entity.measurement.sst.MedballHitterStyleShotput;
import com.evrono.capture.data.entity.measurement.sst.MedballRotationalChestPass;
import com.evrono.capture.data.entity.measurement.sst.MedballRotationalScoopThrow;
import com.evrono.capture.data.entity.measurement.sst.MedballRotationalSlam;
import com.evrono.capture.data.entity.measurement.sst.MedballRotationalThrow;
import com.evrono.capture.data.entity.measurement.sst.MedballRotationalThrowKneeling;
import com.evrono.capture.data.entity.measurement.sst.MedballRotationalThrowSeated;
import com.evrono.capture.data.entity.measurement.sst.MedballSitUpChestPass;
import com.evrono.capture.data.entity.measurement.sst.MedballSitUpOverheadThrow;
import com.evrono.capture.data.entity.measurement.sst.MedballVerticalPressSquatThrow;
import com.evrono.capture.data.entity.measurement.sst.MedballVerticalUnderhandSquatThrow;
import com.evrono.capture.data.entity.measurement.sst.base.SstEntity;
import com.evrono.capture.data.exception.ExerciseNotFoundException;

/**
 * Has no fields and one static method, so it holds no state between calls.
 */
public class SstFactory {

    /**
     * Two failure paths exist: IllegalArgumentException (unchecked) for a blank ID and
     * ExerciseNotFoundException (checked, declared) for an unknown one, so callers only need to
     * handle the second.
     */
    public static SstEntity getMeasurementEntity(String exerciseId) throws ExerciseNotFoundException {
        // Blank IDs are rejected here so they fail with a clear message instead of falling through
        // to the not-found error.
        if (Strings.isEmptyOrWhitespace(exerciseId)) {
            throw new IllegalArgumentException("Exercise ID can not be null or empty.");
        }

        // A String switch compares with equals, so matching is exact and case-sensitive:
        // "medball_chest_pass_sst" or " MEDBALL_CHEST_PASS_SST" with a leading space both reach
        // default. Every label here ends in _SST.
        switch (exerciseId) {
            case "MEDBALL_CHEST_PASS_SST":
                return new MedballChestPass();
            case "MEDBALL_CHEST_PASS_SEATED_SST":
                return new MedballChestPassSeated();
            case "BARBELL_LANDMINE_PUNCH_THROW_SST":
                return new BarbellLandminePunchThrow();

            // Labels must be unique, since a repeated case label does not compile, and the
            // grouping by blank lines has no effect on matching.
            case "MEDBALL_ROTATIONAL_CHEST_PASS_SST":
                return new MedballRotationalChestPass();
            case "MEDBALL_ROTATIONAL_SCOOP_THROW_SST":
                return new MedballRotationalScoopThrow();

            case "FREE_MEDBALL_HORIZONTAL_SST":
                return new FreeMedballHorizontal();
            case "FREE_MEDBALL_UPWARD_SST":
                return new FreeMedballUpward();
            case "FREE_MEDBALL_DOWNWARD_SST":
                return new FreeMedballDownward();
            case "FREE_KETTLEBELL_SST":
                return new FreeKettlebell();
            case "FREE_CABLE_MACHINE_SST":
                return new FreeCableMachine();

            // Each case returns straight away, so no case falls through into the next one.
            case "KETTLEBELL_SWING_SST":
                return new KettlebellSwing();
            case "KETTLEBELL_UNILATERAL_SWING_SST":
                return new KettlebellUnilateralSwing();
            case "KETTLEBELL_UNILATERAL_CLEAN_SST":
                return new KettlebellUnilateralClean();
            case "KETTLEBELL_UNILATERAL_SNATCH_SST":
                return new KettlebellUnilateralSnatch();

            case "MEDBALL_BACKWARD_OVERHEAD_THROW_SST":
                return new MedballBackwardOverheadThrow();
            case "MEDBALL_BACKWARD_OVERHEAD_THROW_KNEELING_SST":
                return new MedballBackwardOverheadThrowKneeling();
            case "MEDBALL_BACKWARD_UNDERHAND_SQUAT_THROW_SST":
                return new MedballBackwardUnderhandSquatThrow();

            case "MEDBALL_FORWARD_OVERHEAD_THROW_KNEELING_SST":
                return new MedballForwardOverheadThrowKneeling();
            case "MEDBALL_FORWARD_OVERHEAD_THROW_SST":
                return new MedballForwardOverheadThrow();
            case "MEDBALL_FORWARD_UNDERHAND_SQUAT_THROW_SST":
                return new MedballForwardUnderhandSquadThrow();

            case "MEDBALL_ROTATIONAL_THROW_SST":
                return new MedballRotationalThrow();
            case "MEDBALL_ROTATIONAL_THROW_KNEELING_SST":
                return new MedballRotationalThrowKneeling();
            case "MEDBALL_ROTATIONAL_THROW_SEATED_SST":
                return new MedballRotationalThrowSeated();

            case "MEDBALL_DOWNWARD_SLAM_SST":
                return new MedballDownwardSlam();
            case "MEDBALL_ROTATIONAL_SLAM_SST":
                return new MedballRotationalSlam();

            case "MEDBALL_VERTICAL_PRESS_SQUAT_THROW_SST":
                return new MedballVerticalPressSquatThrow();
            case "MEDBALL_VERTICAL_UNDERHAND_SQUAT_THROW_SST":
                return new MedballVerticalUnderhandSquatThrow();
            case "MEDBALL_FORWARD_PRESS_SQUAT_THROW_SST":
                return new MedballForwardPressSquatThrow();

            // The ID writes SHOT_PUT as two words while the class name joins them, so look up
            // entries by the ID string rather than by class name.
            case "MEDBALL_HITTER_STYLE_SHOT_PUT_SST":
                return new MedballHitterStyleShotput();

            // These IDs say SIT_UPS while the class names say SitUp; the label text is what
            // callers must send.
            case "MEDBALL_SIT_UPS_CHEST_PASS_SST":
                return new MedballSitUpChestPass();
            case "MEDBALL_SIT_UPS_OVERHEAD_THROW_SST":
                return new MedballSitUpOverheadThrow();
            // An unknown ID is passed into the exception, so "MEDBALL_CHEST_PASS" without the _SST
            // suffix ends up here carrying that exact string.
            default: {
                throw new ExerciseNotFoundException(exerciseId);
            }
        }
    }

}
