/*
 * Turns an exercise ID string into a new VbtEntity instance of the matching exercise class.
 * Callers pass the ID to the one static method. It first rejects blank input, then looks the ID up
 * in a fixed table of string cases, with one concrete subclass per case. No state is kept between
 * calls, so every call returns a new object and two calls with the same ID never share an
 * instance. Unknown IDs raise a checked ExerciseNotFoundException, while blank ones raise an
 * unchecked IllegalArgumentException, so callers must handle two different kinds of failure.
 */
package com.evrono.capture.data.entity.measurement.vbt.factory;

import com.google.android.gms.common.util.Strings;
import com.evrono.capture.data.entity.measurement.vbt.BackSquat;
import com.evrono.capture.data.entity.measurement.vbt.BarbellFloorPress;
import com.evrono.capture.data.entity.measurement.vbt.BarbellHangClean;
import com.evrono.capture.data.entity.measurement.vbt.BarbellHangSnatch;
import com.evrono.capture.data.entity.measurement.vbt.BarbellJumpShrug;
import com.evrono.capture.data.entity.measurement.vbt.BarbellLunge;
import com.evrono.capture.data.entity.measurement.vbt.BarbellPendlayRow;
import com.evrono.capture.data.entity.measurement.vbt.BarbellPowerClean;
import com.evrono.capture.data.entity.measurement.vbt.BarbellPowerSnatch;
import com.evrono.capture.data.entity.measurement.vbt.BarbellSingleLegRomanianDeadlift;
import com.evrono.capture.data.entity.measurement.vbt.BarbellSquatJump;
import com.evrono.capture.data.entity.measurement.vbt.BarbellZercherSquat;
import com.evrono.capture.data.entity.measurement.vbt.BenchPress;
import com.evrono.capture.data.entity.measurement.vbt.BentOverRow;
import com.evrono.capture.data.entity.measurement.vbt.Deadlift;
import com.evrono.capture.data.entity.measurement.vbt.DeclineBenchPress;
import com.evrono.capture.data.entity.measurement.vbt.DumbbellGobletSquat;
import com.evrono.capture.data.entity.measurement.vbt.DumbbellInclineBenchPress;
import com.evrono.capture.data.entity.measurement.vbt.FreeBarbellVelocity;
import com.evrono.capture.data.entity.measurement.vbt.FreeModeOlympics;
import com.evrono.capture.data.entity.measurement.vbt.FrontSquat;
import com.evrono.capture.data.entity.measurement.vbt.HipThrust;
import com.evrono.capture.data.entity.measurement.vbt.InclineBenchPress;
import com.evrono.capture.data.entity.measurement.vbt.LandminePress;
import com.evrono.capture.data.entity.measurement.vbt.OverheadPress;
import com.evrono.capture.data.entity.measurement.vbt.PushPress;
import com.evrono.capture.data.entity.measurement.vbt.RomanianDeadlift;
import com.evrono.capture.data.entity.measurement.vbt.SafetySquatBarSquat;
import com.evrono.capture.data.entity.measurement.vbt.SplitSquat;
import com.evrono.capture.data.entity.measurement.vbt.TrapBarDeadlift;
import com.evrono.capture.data.entity.measurement.vbt.TrapBarJump;
import com.evrono.capture.data.entity.measurement.vbt.base.VbtEntity;
import com.evrono.capture.data.exception.ExerciseNotFoundException;

/**
 * Holds only the static lookup, so nothing here needs an instance.
 */
public class VbtFactory {

    /**
     * Returns the entity for exerciseId or throws, and never returns null. Adding an exercise
     * means adding its import and one case here; otherwise lookups for the new ID fall through to
     * the exception.
     */
    public static VbtEntity getMeasurementEntity(String exerciseId) throws ExerciseNotFoundException {
        // Blank input such as "" or "   " stops here with IllegalArgumentException. This guard
        // must stay ahead of the switch, because a switch on a null String throws
        // NullPointerException.
        if(Strings.isEmptyOrWhitespace(exerciseId))
            throw new IllegalArgumentException("Exercise ID can not be null or empty.");

        // Matching is exact and case-sensitive with no trimming, so "BARBELL_DEADLIFT" gives a
        // Deadlift, but "barbell_deadlift" or "BARBELL_DEADLIFT " falls to the default branch.
        // Several IDs differ from their class names; for example, BARBELL_BACK_SQUAT builds
        // BackSquat and FREE_VBT_OLYMPICS builds FreeModeOlympics.
        switch(exerciseId) {
            case "BARBELL_DEADLIFT":
                return new Deadlift();
            case "TRAP_BAR_JUMP":
                return new TrapBarJump();
            case "BARBELL_HANG_CLEAN":
                return new BarbellHangClean();
            case "BARBELL_JUMP_SHRUG":
                return new BarbellJumpShrug();
            case "BARBELL_POWER_CLEAN":
                return new BarbellPowerClean();
            case "BARBELL_BACK_SQUAT":
                return new BackSquat();
            case "BARBELL_DECLINE_BENCH_PRESS":
                return new DeclineBenchPress();
            case "BARBELL_FRONT_SQUAT":
                return new FrontSquat();
            case "BARBELL_INCLINE_BENCH_PRESS":
                return new InclineBenchPress();
            case "BARBELL_ROMANIAN_DEADLIFT":
                return new RomanianDeadlift();
            case "BARBELL_BENCH_PRESS":
                return new BenchPress();
            case "BARBELL_SINGLE_LEG_ROMANIAN_DEADLIFT":
                return new BarbellSingleLegRomanianDeadlift();
            case "BARBELL_SQUAT_JUMP":
                return new BarbellSquatJump();
            case "BARBELL_OVERHEAD_PRESS":
                return new OverheadPress();
            case "BARBELL_HANG_SNATCH":
                return new BarbellHangSnatch();
            case "BARBELL_SPLIT_SQUAT":
                return new SplitSquat();
            case "BARBELL_FLOOR_PRESS":
                return new BarbellFloorPress();
            case "TRAP_BAR_DEADLIFT":
                return new TrapBarDeadlift();
            case "DUMBBELL_INCLINE_BENCH_PRESS":
                return new DumbbellInclineBenchPress();
            case "BARBELL_POWER_SNATCH":
                return new BarbellPowerSnatch();
            case "DUMBBELL_GOBLET_SQUAT":
                return new DumbbellGobletSquat();
            case "BARBELL_LUNGE":
                return new BarbellLunge();
            case "BARBELL_PUSH_PRESS":
                return new PushPress();
            case "BARBELL_ZERCHER_SQUAT":
                return new BarbellZercherSquat();
            case "BARBELL_HIP_THRUST":
                return new HipThrust();
            case "BARBELL_BENT_OVER_ROW":
                return new BentOverRow();
            case "BARBELL_LANDMINE_PRESS":
                return new LandminePress();
            case "SAFETY_SQUAT_BAR_SQUAT":
                return new SafetySquatBarSquat();
            case "BARBELL_PENDLAY_ROW":
                return new BarbellPendlayRow();
            case "FREE_VBT_OLYMPICS":
                return new FreeModeOlympics();
            case "FREE_BARBELL_VELOCITY":
                return new FreeBarbellVelocity();
            // Any non-blank ID without a case ends here, and the exception message carries the ID
            // exactly as given.
            default:
                throw new ExerciseNotFoundException(exerciseId);
        }
    }
}
