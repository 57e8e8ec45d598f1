/*
 * Turns a text exercise ID into a newly built measurement object, so callers can go from an ID to
 * the matching MeasurementEntity subtype without naming the concrete classes. The single static
 * method first rejects blank input. It then upper-cases the ID with Locale.ROOT and feeds it to
 * one large string switch, where each case calls one no-argument constructor. No state is kept
 * between calls: each successful call creates a new instance, and an ID with no case ends in
 * ExerciseNotFoundException. The labels are grouped under heading comments, though a heading and
 * the package of the class built beneath it do not always agree.
 */
package com.evrono.capture.data.entity.measurement.factory;

import java.util.Locale;

import com.google.android.gms.common.util.Strings;
import com.evrono.capture.data.entity.measurement.MeasurementEntity;
import com.evrono.capture.data.entity.measurement.avbt.BackSquatSP;
import com.evrono.capture.data.entity.measurement.avbt.BenchPressSP;
import com.evrono.capture.data.entity.measurement.avbt.BentKneeCalfPumps;
import com.evrono.capture.data.entity.measurement.avbt.BodyweightSquats;
import com.evrono.capture.data.entity.measurement.avbt.CalfPumps;
import com.evrono.capture.data.entity.measurement.avbt.ChinUps;
import com.evrono.capture.data.entity.measurement.avbt.FreeAvbt;
import com.evrono.capture.data.entity.measurement.avbt.FrontSquatSP;
import com.evrono.capture.data.entity.measurement.avbt.HamstringCurl;
import com.evrono.capture.data.entity.measurement.avbt.KneeExtensions;
import com.evrono.capture.data.entity.measurement.avbt.OverheadPressSP;
import com.evrono.capture.data.entity.measurement.avbt.PullUps;
import com.evrono.capture.data.entity.measurement.avbt.PushUps;
import com.evrono.capture.data.entity.measurement.avbt.SingleArmChinUps;
import com.evrono.capture.data.entity.measurement.avbt.SingleArmPullUps;
import com.evrono.capture.data.entity.measurement.avbt.SingleLegBentKneeCalfPumps;
import com.evrono.capture.data.entity.measurement.avbt.SingleLegCalfPumps;
import com.evrono.capture.data.entity.measurement.avbt.SingleLegGluteBridges;
import com.evrono.capture.data.entity.measurement.avbt.SingleLegHamstringCurl;
import com.evrono.capture.data.entity.measurement.avbt.SingleLegKneeExtensions;
import com.evrono.capture.data.entity.measurement.avbt.SingleLegSquats;
import com.evrono.capture.data.entity.measurement.avbt.SplitSquatSP;
import com.evrono.capture.data.entity.measurement.balance.DoubleLegBalanceEyesClosed;
import com.evrono.capture.data.entity.measurement.balance.DoubleLegBalanceEyesOpen;
import com.evrono.capture.data.entity.measurement.balance.FreeBalance;
import com.evrono.capture.data.entity.measurement.balance.SingleLegBalanceEyesClosed;
import com.evrono.capture.data.entity.measurement.balance.SingleLegBalanceEyesOpen;
import com.evrono.capture.data.entity.measurement.balance.TandemStanceBalanceEyesClosed;
import com.evrono.capture.data.entity.measurement.balance.TandemStanceBalanceEyesOpen;
import com.evrono.capture.data.entity.measurement.contacts.BilateralHurdleHops;
import com.evrono.capture.data.entity.measurement.contacts.BilateralJumpRope;
import com.evrono.capture.data.entity.measurement.contacts.Bounding;
import com.evrono.capture.data.entity.measurement.contacts.ForwardPogos;
import com.evrono.capture.data.entity.measurement.contacts.FreeBilateralContacts;
import com.evrono.capture.data.entity.measurement.contacts.FreeUnilateralContacts;
import com.evrono.capture.data.entity.measurement.contacts.SprintDrills;
import com.evrono.capture.data.entity.measurement.contacts.Sprinting;
import com.evrono.capture.data.entity.measurement.contacts.UnilateralHops;
import com.evrono.capture.data.entity.measurement.contacts.UnilateralHurdleHops;
import com.evrono.capture.data.entity.measurement.contacts.UnilateralJumpRope;
import com.evrono.capture.data.entity.measurement.jump.BilateralBroadJump;
import com.evrono.capture.data.entity.measurement.jump.BilateralDropJump;
import com.evrono.capture.data.entity.measurement.jump.BilateralDropJumpArmsFree;
import com.evrono.capture.data.entity.measurement.jump.CountermovementJump;
import com.evrono.capture.data.entity.measurement.jump.CountermovementJumpArmsFree;
import com.evrono.capture.data.entity.measurement.jump.SquatJump;
import com.evrono.capture.data.entity.measurement.jump.UnilateralBroadJump;
import com.evrono.capture.data.entity.measurement.jump.UnilateralCountermovementJump;
import com.evrono.capture.data.entity.measurement.jump.UnilateralCountermovementJumpArmsFree;
import com.evrono.capture.data.entity.measurement.jump.UnilateralDropJump;
import com.evrono.capture.data.entity.measurement.jump.UnilateralDropJumpArmsFree;
import com.evrono.capture.data.entity.measurement.mobility.AnkleEversion;
import com.evrono.capture.data.entity.measurement.mobility.AnkleInversion;
import com.evrono.capture.data.entity.measurement.mobility.CervicalExtension;
import com.evrono.capture.data.entity.measurement.mobility.CervicalFlexion;
import com.evrono.capture.data.entity.measurement.mobility.CervicalRotation;
import com.evrono.capture.data.entity.measurement.mobility.FreeMobilityX;
import com.evrono.capture.data.entity.measurement.mobility.FreeMobilityY;
import com.evrono.capture.data.entity.measurement.mobility.FreeMobilityZ;
import com.evrono.capture.data.entity.measurement.mobility.HipRotationExternal;
import com.evrono.capture.data.entity.measurement.mobility.HipRotationInternal;
import com.evrono.capture.data.entity.measurement.mobility.KneeToWall;
import com.evrono.capture.data.entity.measurement.mobility.ProneHipRotationExternal;
import com.evrono.capture.data.entity.measurement.mobility.ProneHipRotationInternal;
import com.evrono.capture.data.entity.measurement.mobility.ProneKneeBend;
import com.evrono.capture.data.entity.measurement.mobility.ShoulderRotationExternal;
import com.evrono.capture.data.entity.measurement.mobility.ShoulderRotationInternal;
import com.evrono.capture.data.entity.measurement.mobility.StraightLegRaise;
import com.evrono.capture.data.entity.measurement.mobility.SupineActiveKneeExtension;
import com.evrono.capture.data.entity.measurement.mobility.SupineHipExtension;
import com.evrono.capture.data.entity.measurement.mobility.SupineHipRotationExternal;
import com.evrono.capture.data.entity.measurement.mobility.SupineHipRotationInternal;
import com.evrono.capture.data.entity.measurement.mobility.SupineShoulderRotationExternal;
import com.evrono.capture.data.entity.measurement.mobility.SupineShoulderRotationInternal;
import com.evrono.capture.data.entity.measurement.mobility.ToeTapTest;
import com.evrono.capture.data.entity.measurement.mobility.TorsoRotation;
import com.evrono.capture.data.entity.measurement.nordics.NordicCurl;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.RepeatedJumps;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.RepeatedJumpsArmsFree;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.TenFiveTest;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.TenFiveTestArmsFree;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.UnilateralRepeatedJumps;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.UnilateralRepeatedJumpsArmsFree;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.UnilateralTenFiveTest;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.UnilateralTenFiveTestArmsFree;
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
import com.evrono.capture.data.entity.measurement.stability.BilateralGluteBridge;
import com.evrono.capture.data.entity.measurement.stability.ClimbingStability;
import com.evrono.capture.data.entity.measurement.stability.FreeStability;
import com.evrono.capture.data.entity.measurement.stability.Handstand;
import com.evrono.capture.data.entity.measurement.stability.Plank;
import com.evrono.capture.data.entity.measurement.stability.SidePlank;
import com.evrono.capture.data.entity.measurement.stability.SupermanPlank;
import com.evrono.capture.data.entity.measurement.stability.UnilateralGluteBridge;
import com.evrono.capture.data.entity.measurement.timing.FortyMetreSpeed;
import com.evrono.capture.data.entity.measurement.timing.FortyYardSpeed;
import com.evrono.capture.data.entity.measurement.timing.FreeAgility;
import com.evrono.capture.data.entity.measurement.timing.FreeSpeed;
import com.evrono.capture.data.entity.measurement.timing.TTestAgility;
import com.evrono.capture.data.entity.measurement.timing.ThirtyMetreSpeed;
import com.evrono.capture.data.entity.measurement.timing.TwentyMetreSpeed;
import com.evrono.capture.data.entity.measurement.timing.TwentyYardSpeed;
import com.evrono.capture.data.entity.measurement.userinput.AlredHangTime;
import com.evrono.capture.data.entity.measurement.userinput.AlredLongestDrive;
import com.evrono.capture.data.entity.measurement.userinput.AlredTargetRestarts;
import com.evrono.capture.data.entity.measurement.userinput.BilateralBroadJumpInput;
import com.evrono.capture.data.entity.measurement.userinput.BleepTest;
import com.evrono.capture.data.entity.measurement.userinput.BroncoTest;
import com.evrono.capture.data.entity.measurement.userinput.FiveKmTest;
import com.evrono.capture.data.entity.measurement.userinput.OneKmTest;
import com.evrono.capture.data.entity.measurement.userinput.OneMileTest;
import com.evrono.capture.data.entity.measurement.userinput.RestingHeartRate;
import com.evrono.capture.data.entity.measurement.userinput.VO2Max;
import com.evrono.capture.data.entity.measurement.userinput.YoYoIntermittentTest;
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
import com.evrono.capture.data.exception.ExerciseNotFoundException;

/**
 * Has no fields, so the static lookup keeps nothing between calls and concurrent callers cannot
 * affect each other's results.
 */
public class MeasurementFactory {
    /**
     * Returns a new MeasurementEntity for the given ID, matched without regard to letter case but
     * otherwise exactly. Blank input fails with IllegalArgumentException and an unknown ID fails
     * with ExerciseNotFoundException. Every case assigns a fresh object and the default throws, so
     * a normal return is never null. Example: "Nordic_Curl" becomes "NORDIC_CURL" and returns a
     * new NordicCurl.
     */
    public static MeasurementEntity getMeasurementEntity(String id) throws ExerciseNotFoundException {
        // Strings.isEmptyOrWhitespace from Google Play services is true for null, for "" and for
        // space-only strings, so this guard runs before anything touches the ID. Without it, a
        // null ID would throw NullPointerException at toUpperCase. A space-only ID would reach the
        // default branch and surface as ExerciseNotFoundException rather than as an argument
        // error.
        if (Strings.isEmptyOrWhitespace(id)) {
            // IllegalArgumentException is unchecked and is not in the throws clause, so a caller
            // that only catches ExerciseNotFoundException will not catch it. The message mentions
            // null or empty, but whitespace-only IDs also land here.
            throw new IllegalArgumentException("Exercise ID can not be null or empty.");
        }

        // Lookup is case-insensitive; the original ID is reported if no exercise matches.
        String upperId = id.toUpperCase(Locale.ROOT);
        // Starts as null only to give the variable a definite value. Every case overwrites it with
        // a new object and the default throws, so null never reaches the return.
        MeasurementEntity measurementEntity = null;
        // Switches on the upper-cased copy. Locale.ROOT keeps the mapping independent of the
        // device language: under a Turkish default locale, plain toUpperCase would turn
        // "single_leg_squats" into "SİNGLE_LEG_SQUATS" with a dotted capital I, which matches no
        // label. Digits and underscores are unchanged by upper-casing, so "10_5_test" still finds
        // "10_5_TEST". Leading or trailing spaces are kept, so " PUSH_UPS" reaches the default.
        // Java rejects duplicate string labels at compile time, so each key maps to exactly one
        // class.
        switch (upperId) {
            // VBT Measurements
            case "BARBELL_BACK_SQUAT":
                // Here the label and the class name differ: the key carries the equipment word and
                // the class does not. Example: "barbell_back_squat" upper-cases to
                // "BARBELL_BACK_SQUAT" and yields a new BackSquat. That is a different type from
                // the BackSquatSP built for the key with the _SP suffix.
                measurementEntity = new BackSquat();
                // Each case ends with break. Leaving one out would run the following case's
                // assignment too, so the caller would silently receive the next class instead of
                // this one.
                break;
            case "BARBELL_SQUAT_JUMP":
                measurementEntity = new BarbellSquatJump();
                break;
            case "BARBELL_SPLIT_SQUAT":
                // BARBELL_SPLIT_SQUAT maps to SplitSquat from the vbt package, while the later
                // SPLIT_SQUAT_SP key maps to SplitSquatSP from avbt, so the suffix alone picks
                // both the class and the package.
                measurementEntity = new SplitSquat();
                break;
            case "SINGLE_LEG_SQUATS":
                // SingleLegSquats and BodyweightSquats are imported from the avbt package even
                // though these labels sit under the VBT heading. The heading comments are layout
                // only and have no effect on which class is built.
                measurementEntity = new SingleLegSquats();
                break;
            case "BODYWEIGHT_SQUATS":
                measurementEntity = new BodyweightSquats();
                break;
            case "DUMBBELL_GOBLET_SQUAT":
                measurementEntity = new DumbbellGobletSquat();
                break;
            case "BARBELL_JUMP_SHRUG":
                measurementEntity = new BarbellJumpShrug();
                break;
            case "BARBELL_PUSH_PRESS":
                // Several keys drop the BARBELL_ prefix in their class name: BARBELL_PUSH_PRESS
                // gives PushPress and BARBELL_OVERHEAD_PRESS gives OverheadPress. The same holds
                // for the front squat, decline, incline and flat bench press, Romanian deadlift,
                // hip thrust, bent-over row, landmine press and deadlift keys. Others keep it,
                // such as BARBELL_HANG_CLEAN giving BarbellHangClean.
                measurementEntity = new PushPress();
                break;
            case "TRAP_BAR_JUMP":
                measurementEntity = new TrapBarJump();
                break;
            case "BARBELL_OVERHEAD_PRESS":
                measurementEntity = new OverheadPress();
                break;
            case "BARBELL_FRONT_SQUAT":
                measurementEntity = new FrontSquat();
                break;
            case "BARBELL_HANG_CLEAN":
                measurementEntity = new BarbellHangClean();
                break;
            case "BARBELL_DECLINE_BENCH_PRESS":
                measurementEntity = new DeclineBenchPress();
                break;
            case "BARBELL_INCLINE_BENCH_PRESS":
                measurementEntity = new InclineBenchPress();
                break;
            case "BARBELL_POWER_CLEAN":
                measurementEntity = new BarbellPowerClean();
                break;
            case "FREE_BARBELL_VELOCITY":
                // FREE_BARBELL_VELOCITY builds FreeBarbellVelocity. This key and the other keys
                // beginning with FREE_ are plain labels like the rest and get no special handling
                // in this method.
                measurementEntity = new FreeBarbellVelocity();
                break;
            case "BARBELL_ROMANIAN_DEADLIFT":
                measurementEntity = new RomanianDeadlift();
                break;
            case "BARBELL_HANG_SNATCH":
                measurementEntity = new BarbellHangSnatch();
                break;
            case "BARBELL_LUNGE":
                measurementEntity = new BarbellLunge();
                break;
            case "BARBELL_PENDLAY_ROW":
                measurementEntity = new BarbellPendlayRow();
                break;
            case "DUMBBELL_INCLINE_BENCH_PRESS":
                // DUMBBELL_INCLINE_BENCH_PRESS and BARBELL_INCLINE_BENCH_PRESS are separate keys
                // with separate classes. The switch compares whole strings, so sharing a suffix
                // never makes one ID match the other.
                measurementEntity = new DumbbellInclineBenchPress();
                break;
            case "BARBELL_BENCH_PRESS":
                // BARBELL_BENCH_PRESS yields BenchPress, while BARBELL_BENCH_PRESS_SP below yields
                // BenchPressSP from avbt. A caller that passes the wrong one of the pair gets a
                // different type without any error.
                measurementEntity = new BenchPress();
                break;
            case "BARBELL_POWER_SNATCH":
                measurementEntity = new BarbellPowerSnatch();
                break;
            case "BARBELL_ZERCHER_SQUAT":
                measurementEntity = new BarbellZercherSquat();
                break;
            case "SAFETY_SQUAT_BAR_SQUAT":
                measurementEntity = new SafetySquatBarSquat();
                break;
            case "BARBELL_FLOOR_PRESS":
                measurementEntity = new BarbellFloorPress();
                break;
            case "BARBELL_HIP_THRUST":
                measurementEntity = new HipThrust();
                break;
            case "BARBELL_BENT_OVER_ROW":
                measurementEntity = new BentOverRow();
                break;
            case "BARBELL_LANDMINE_PRESS":
                measurementEntity = new LandminePress();
                break;
            case "TRAP_BAR_DEADLIFT":
                measurementEntity = new TrapBarDeadlift();
                break;
            case "BARBELL_DEADLIFT":
                measurementEntity = new Deadlift();
                break;
            case "BARBELL_SINGLE_LEG_ROMANIAN_DEADLIFT":
                measurementEntity = new BarbellSingleLegRomanianDeadlift();
                break;

            // The _SP keys from here to SINGLE_LEG_HAMSTRING_CURL_SP build classes from the avbt
            // package. Some of these keys keep the BARBELL_ prefix and some do not:
            // BARBELL_BENCH_PRESS_SP, BARBELL_BACK_SQUAT_SP and BARBELL_OVERHEAD_PRESS_SP have it,
            // but FRONT_SQUAT_SP and SPLIT_SQUAT_SP do not. So "BARBELL_FRONT_SQUAT_SP" matches
            // nothing and throws.
            case "BARBELL_BENCH_PRESS_SP":
                measurementEntity = new BenchPressSP();
                break;

            case "BARBELL_BACK_SQUAT_SP":
                measurementEntity = new BackSquatSP();
                break;

            case "BARBELL_OVERHEAD_PRESS_SP":
                measurementEntity = new OverheadPressSP();
                break;

            case "FRONT_SQUAT_SP":
                measurementEntity = new FrontSquatSP();
                break;

            case "SPLIT_SQUAT_SP":
                measurementEntity = new SplitSquatSP();
                break;

            case "SINGLE_LEG_KNEE_EXTENSION_SP":
                // The key and the class differ in word form and suffix:
                // SINGLE_LEG_KNEE_EXTENSION_SP gives SingleLegKneeExtensions. The plain
                // KNEE_EXTENSIONS key further down gives the separate KneeExtensions class, and
                // "SINGLE_LEG_KNEE_EXTENSIONS" has no label, so it ends in the default.
                measurementEntity = new SingleLegKneeExtensions();
                break;

            case "HAMSTRING_CURL_SP":
                // HAMSTRING_CURL_SP and SINGLE_LEG_HAMSTRING_CURL_SP both need the _SP suffix;
                // "HAMSTRING_CURL" alone is not a label and throws ExerciseNotFoundException.
                measurementEntity = new HamstringCurl();
                break;

            case "SINGLE_LEG_HAMSTRING_CURL_SP":
                measurementEntity = new SingleLegHamstringCurl();
                break;

            case "FREE_VBT_OLYMPICS":
                // FREE_VBT_OLYMPICS maps to FreeModeOlympics from the vbt package. The words in
                // the key and in the class name do not line up, so searching the code for one will
                // not find the other.
                measurementEntity = new FreeModeOlympics();
                break;

            case "BARBELL_LANDMINE_PUNCH_THROW_SST":
                // The _SST keys from here to FREE_KETTLEBELL_SST build classes from the sst
                // package, although they sit under the VBT heading. The suffix is part of the key,
                // so "KETTLEBELL_SWING" without it is not found. More _SST keys follow under their
                // own heading further down.
                measurementEntity = new BarbellLandminePunchThrow();
                break;

            case "KETTLEBELL_UNILATERAL_SWING_SST":
                measurementEntity = new KettlebellUnilateralSwing();
                break;

            case "KETTLEBELL_SWING_SST":
                measurementEntity = new KettlebellSwing();
                break;

            case "KETTLEBELL_UNILATERAL_SNATCH_SST":
                measurementEntity = new KettlebellUnilateralSnatch();
                break;

            case "KETTLEBELL_UNILATERAL_CLEAN_SST":
                measurementEntity = new KettlebellUnilateralClean();
                break;

            case "FREE_CABLE_MACHINE_SST":
                // FREE_CABLE_MACHINE_SST and the three free medball keys each give their own
                // class. The direction word HORIZONTAL, DOWNWARD or UPWARD is the only difference
                // between the three medball labels.
                measurementEntity = new FreeCableMachine();
                break;

            case "FREE_MEDBALL_HORIZONTAL_SST":
                measurementEntity = new FreeMedballHorizontal();
                break;

            case "FREE_MEDBALL_DOWNWARD_SST":
                measurementEntity = new FreeMedballDownward();
                break;

            case "FREE_MEDBALL_UPWARD_SST":
                measurementEntity = new FreeMedballUpward();
                break;

            case "FREE_KETTLEBELL_SST":
                measurementEntity = new FreeKettlebell();
                break;

            // Mobility measurements
            case "PRONE_KNEE_BEND":
                // Mobility keys carry no suffix and match their class names word for word, for
                // example PRONE_KNEE_BEND to ProneKneeBend or TOE_TAP_TEST to ToeTapTest.
                measurementEntity = new ProneKneeBend();
                break;

            case "STRAIGHT_LEG_RAISE":
                measurementEntity = new StraightLegRaise();
                break;

            case "PRONE_HIP_ROTATION_INTERNAL":
                // Hip rotation comes in three families, PRONE_, SUPINE_ and unprefixed, each with
                // an INTERNAL and an EXTERNAL form. All six are separate labels and classes, so
                // dropping a prefix selects a different class rather than failing.
                measurementEntity = new ProneHipRotationInternal();
                break;

            case "PRONE_HIP_ROTATION_EXTERNAL":
                measurementEntity = new ProneHipRotationExternal();
                break;

            case "HIP_ROTATION_INTERNAL":
                measurementEntity = new HipRotationInternal();
                break;

            case "HIP_ROTATION_EXTERNAL":
                measurementEntity = new HipRotationExternal();
                break;

            case "SUPINE_HIP_ROTATION_INTERNAL":
                measurementEntity = new SupineHipRotationInternal();
                break;

            case "SUPINE_HIP_ROTATION_EXTERNAL":
                measurementEntity = new SupineHipRotationExternal();
                break;

            case "SHOULDER_ROTATION_INTERNAL":
                // Shoulder rotation has only the unprefixed and SUPINE_ forms. There is no
                // PRONE_SHOULDER_ROTATION label, so such an ID throws ExerciseNotFoundException.
                measurementEntity = new ShoulderRotationInternal();
                break;

            case "SHOULDER_ROTATION_EXTERNAL":
                measurementEntity = new ShoulderRotationExternal();
                break;

            case "SUPINE_SHOULDER_ROTATION_INTERNAL":
                measurementEntity = new SupineShoulderRotationInternal();
                break;

            case "SUPINE_SHOULDER_ROTATION_EXTERNAL":
                measurementEntity = new SupineShoulderRotationExternal();
                break;

            case "CERVICAL_FLEXION":
                measurementEntity = new CervicalFlexion();
                break;

            case "CERVICAL_ROTATION":
                measurementEntity = new CervicalRotation();
                break;

            case "CERVICAL_EXTENSION":
                measurementEntity = new CervicalExtension();
                break;

            case "TORSO_ROTATION":
                measurementEntity = new TorsoRotation();
                break;

            case "SUPINE_ACTIVE_KNEE_EXTENSION":
                measurementEntity = new SupineActiveKneeExtension();
                break;

            case "SUPINE_HIP_EXTENSION":
                measurementEntity = new SupineHipExtension();
                break;

            case "ANKLE_EVERSION":
                measurementEntity = new AnkleEversion();
                break;

            case "ANKLE_INVERSION":
                measurementEntity = new AnkleInversion();
                break;

            case "KNEE_TO_WALL":
                measurementEntity = new KneeToWall();
                break;

            case "TOE_TAP_TEST":
                measurementEntity = new ToeTapTest();
                break;

            case "FREE_MOBILITY_X":
                // The three FREE_MOBILITY keys differ only in their last letter, X, Y or Z, and
                // each builds its own class.
                measurementEntity = new FreeMobilityX();
                break;

            case "FREE_MOBILITY_Y":
                measurementEntity = new FreeMobilityY();
                break;

            case "FREE_MOBILITY_Z":
                measurementEntity = new FreeMobilityZ();
                break;
            // Stability measurements
            case "TANDEM_STANCE_EYES_OPEN":
                // Labels under this heading build classes from two packages. The tandem-stance,
                // double-leg and single-leg eyes keys and FREE_BALANCE come from balance, while
                // the _STABILITY keys and FREE_STABILITY come from stability. The balance keys
                // drop the BALANCE word that their classes carry, for example
                // TANDEM_STANCE_EYES_OPEN gives TandemStanceBalanceEyesOpen.
                measurementEntity = new TandemStanceBalanceEyesOpen();
                break;

            case "TANDEM_STANCE_EYES_CLOSED":
                measurementEntity = new TandemStanceBalanceEyesClosed();
                break;

            case "DOUBLE_LEG_EYES_OPEN":
                measurementEntity = new DoubleLegBalanceEyesOpen();
                break;

            case "DOUBLE_LEG_EYES_CLOSED":
                measurementEntity = new DoubleLegBalanceEyesClosed();
                break;

            case "SINGLE_LEG_EYES_OPEN":
                // SINGLE_LEG_EYES_OPEN is a different key from SINGLE_LEG_SQUATS and
                // SINGLE_LEG_GLUTE_BRIDGES; only the full string decides the case, never a shared
                // prefix.
                measurementEntity = new SingleLegBalanceEyesOpen();
                break;

            case "SINGLE_LEG_EYES_CLOSED":
                measurementEntity = new SingleLegBalanceEyesClosed();
                break;

            case "SUPERMAN_PLANK_STABILITY":
                // Stability keys carry a _STABILITY suffix that most class names drop:
                // SUPERMAN_PLANK_STABILITY gives SupermanPlank and PLANK_STABILITY gives Plank.
                // CLIMBING_STABILITY keeps the word in its class, ClimbingStability.
                measurementEntity = new SupermanPlank();
                break;

            case "PLANK_STABILITY":
                measurementEntity = new Plank();
                break;

            case "SIDE_PLANK_STABILITY":
                measurementEntity = new SidePlank();
                break;

            case "HANDSTAND_STABILITY":
                measurementEntity = new Handstand();
                break;

            case "CLIMBING_STABILITY":
                measurementEntity = new ClimbingStability();
                break;

            case "UNILATERAL_GLUTE_BRIDGE_STABILITY":
                // UNILATERAL_GLUTE_BRIDGE_STABILITY and BILATERAL_GLUTE_BRIDGE_STABILITY build
                // stability classes. This is unlike SINGLE_LEG_GLUTE_BRIDGES further down, which
                // builds SingleLegGluteBridges from avbt.
                measurementEntity = new UnilateralGluteBridge();
                break;

            case "BILATERAL_GLUTE_BRIDGE_STABILITY":
                measurementEntity = new BilateralGluteBridge();
                break;

            case "FREE_STABILITY":
                measurementEntity = new FreeStability();
                break;

            case "FREE_BALANCE":
                measurementEntity = new FreeBalance();
                break;

            // Timing measurements
            case "T_TEST_AGILITY":
                // T_TEST_AGILITY maps to TTestAgility. The underscore after the T is part of the
                // key, so "TTEST_AGILITY" has no match.
                measurementEntity = new TTestAgility();
                break;

            case "FREE_AGILITY":
                measurementEntity = new FreeAgility();
                break;

            case "20_YARD_SPEED":
                // Distance keys start with a digit, which is legal in a string label and
                // unaffected by upper-casing: "20_yard_speed" becomes "20_YARD_SPEED" and gives
                // TwentyYardSpeed. There are 20 and 40 yard keys and 20, 30 and 40 metre keys, so
                // "30_YARD_SPEED" throws.
                measurementEntity = new TwentyYardSpeed();
                break;

            case "40_YARD_SPEED":
                measurementEntity = new FortyYardSpeed();
                break;

            case "20_METRE_SPEED":
                // The key spells METRE. An ID spelled with METER upper-cases to a different string
                // and ends in the default branch.
                measurementEntity = new TwentyMetreSpeed();
                break;

            case "30_METRE_SPEED":
                measurementEntity = new ThirtyMetreSpeed();
                break;

            case "40_METRE_SPEED":
                measurementEntity = new FortyMetreSpeed();
                break;

            case "FREE_SPEED":
                measurementEntity = new FreeSpeed();
                break;

            // AVBT Measurements
            case "FREE_ANGULAR_VELOCITY":
                // FREE_ANGULAR_VELOCITY builds FreeAvbt. The key and the class name share only the
                // word Free, so tracing one to the other needs this line.
                measurementEntity = new FreeAvbt();
                break;

            case "SINGLE_LEG_GLUTE_BRIDGES":
                measurementEntity = new SingleLegGluteBridges();
                break;

            case "CHIN_UPS":
                // CHIN_UPS, PULL_UPS and their SINGLE_ARM_ forms are four separate keys; the
                // single-arm keys build SingleArmChinUps and SingleArmPullUps.
                measurementEntity = new ChinUps();
                break;

            case "PULL_UPS":
                measurementEntity = new PullUps();
                break;

            case "SINGLE_ARM_CHIN_UPS":
                measurementEntity = new SingleArmChinUps();
                break;

            case "SINGLE_ARM_PULL_UPS":
                measurementEntity = new SingleArmPullUps();
                break;

            case "PUSH_UPS":
                measurementEntity = new PushUps();
                break;

            case "CALF_PUMPS":
                // Calf pump keys combine two optional words, SINGLE_LEG_ and BENT_KNEE_, always in
                // that order. So "BENT_KNEE_SINGLE_LEG_CALF_PUMPS", with the words swapped, is not
                // a label.
                measurementEntity = new CalfPumps();
                break;

            case "BENT_KNEE_CALF_PUMPS":
                measurementEntity = new BentKneeCalfPumps();
                break;

            case "SINGLE_LEG_CALF_PUMPS":
                measurementEntity = new SingleLegCalfPumps();
                break;

            case "SINGLE_LEG_BENT_KNEE_CALF_PUMPS":
                measurementEntity = new SingleLegBentKneeCalfPumps();
                break;

            case "KNEE_EXTENSIONS":
                measurementEntity = new KneeExtensions();
                break;

            // Contact measurements
            case "SPRINTING_CONTACTS":
                // Contact keys end in _CONTACTS, which most class names drop, for example
                // SPRINTING_CONTACTS to Sprinting. The two FREE_ keys keep the word in their
                // classes, FreeBilateralContacts and FreeUnilateralContacts.
                measurementEntity = new Sprinting();
                break;

            case "BILATERAL_JUMP_ROPE_CONTACTS":
                // The bilateral and unilateral forms of jump rope and hurdle hops are separate
                // keys. UNILATERAL_HOPS_CONTACTS is a further key, distinct from
                // UNILATERAL_HURDLE_HOPS_CONTACTS.
                measurementEntity = new BilateralJumpRope();
                break;

            case "UNILATERAL_JUMP_ROPE_CONTACTS":
                measurementEntity = new UnilateralJumpRope();
                break;

            case "BILATERAL_HURDLE_HOPS_CONTACTS":
                measurementEntity = new BilateralHurdleHops();
                break;

            case "UNILATERAL_HURDLE_HOPS_CONTACTS":
                measurementEntity = new UnilateralHurdleHops();
                break;

            case "SPRINT_DRILLS_CONTACTS":
                measurementEntity = new SprintDrills();
                break;

            case "UNILATERAL_HOPS_CONTACTS":
                measurementEntity = new UnilateralHops();
                break;

            case "FORWARD_POGOS_CONTACTS":
                measurementEntity = new ForwardPogos();
                break;

            case "BOUNDING_CONTACTS":
                measurementEntity = new Bounding();
                break;

            case "FREE_BILATERAL_CONTACTS":
                measurementEntity = new FreeBilateralContacts();
                break;

            case "FREE_UNILATERAL_CONTACTS":
                measurementEntity = new FreeUnilateralContacts();
                break;


            // SST Measurements
            case "MEDBALL_HITTER_STYLE_SHOT_PUT_SST":
                // These _SST keys again build classes from the sst package. Key words do not
                // always match the class spelling: MEDBALL_HITTER_STYLE_SHOT_PUT_SST gives
                // MedballHitterStyleShotput, and the MEDBALL_SIT_UPS_ keys give MedballSitUp
                // classes. A search by class name will not find these labels.
                measurementEntity = new MedballHitterStyleShotput();
                break;

            case "MEDBALL_SIT_UPS_CHEST_PASS_SST":
                measurementEntity = new MedballSitUpChestPass();
                break;

            case "MEDBALL_SIT_UPS_OVERHEAD_THROW_SST":
                measurementEntity = new MedballSitUpOverheadThrow();
                break;

            case "MEDBALL_VERTICAL_PRESS_SQUAT_THROW_SST":
                measurementEntity = new MedballVerticalPressSquatThrow();
                break;

            case "MEDBALL_FORWARD_PRESS_SQUAT_THROW_SST":
                measurementEntity = new MedballForwardPressSquatThrow();
                break;

            case "MEDBALL_CHEST_PASS_SST":
                // Chest pass has a plain form, a ROTATIONAL_ form and a _SEATED form, plus the
                // SIT_UPS form above. Each is its own key and its own class.
                measurementEntity = new MedballChestPass();
                break;

            case "MEDBALL_ROTATIONAL_CHEST_PASS_SST":
                measurementEntity = new MedballRotationalChestPass();
                break;

            case "MEDBALL_CHEST_PASS_SEATED_SST":
                measurementEntity = new MedballChestPassSeated();
                break;

            case "MEDBALL_FORWARD_UNDERHAND_SQUAT_THROW_SST":
                measurementEntity = new MedballForwardUnderhandSquadThrow();
                break;

            case "MEDBALL_BACKWARD_UNDERHAND_SQUAT_THROW_SST":
                measurementEntity = new MedballBackwardUnderhandSquatThrow();
                break;

            case "MEDBALL_VERTICAL_UNDERHAND_SQUAT_THROW_SST":
                measurementEntity = new MedballVerticalUnderhandSquatThrow();
                break;

            case "MEDBALL_DOWNWARD_SLAM_SST":
                measurementEntity = new MedballDownwardSlam();
                break;

            case "MEDBALL_ROTATIONAL_SLAM_SST":
                measurementEntity = new MedballRotationalSlam();
                break;

            case "MEDBALL_ROTATIONAL_SCOOP_THROW_SST":
                measurementEntity = new MedballRotationalScoopThrow();
                break;

            case "MEDBALL_FORWARD_OVERHEAD_THROW_SST":
                // Overhead throws come in FORWARD and BACKWARD, each with a _KNEELING form, and
                // rotational throws add both _KNEELING and _SEATED forms. The position word sits
                // just before _SST, so "MEDBALL_KNEELING_ROTATIONAL_THROW_SST" has no label.
                measurementEntity = new MedballForwardOverheadThrow();
                break;

            case "MEDBALL_ROTATIONAL_THROW_SST":
                measurementEntity = new MedballRotationalThrow();
                break;

            case "MEDBALL_BACKWARD_OVERHEAD_THROW_SST":
                measurementEntity = new MedballBackwardOverheadThrow();
                break;

            case "MEDBALL_FORWARD_OVERHEAD_THROW_KNEELING_SST":
                measurementEntity = new MedballForwardOverheadThrowKneeling();
                break;

            case "MEDBALL_BACKWARD_OVERHEAD_THROW_KNEELING_SST":
                measurementEntity = new MedballBackwardOverheadThrowKneeling();
                break;

            case "MEDBALL_ROTATIONAL_THROW_KNEELING_SST":
                measurementEntity = new MedballRotationalThrowKneeling();
                break;

            case "MEDBALL_ROTATIONAL_THROW_SEATED_SST":
                measurementEntity = new MedballRotationalThrowSeated();
                break;


            // Jump measurements
            case "BILATERAL_CMJ":
                // BILATERAL_CMJ builds CountermovementJump, with no Bilateral in the class name,
                // while UNILATERAL_CMJ builds UnilateralCountermovementJump.
                measurementEntity = new CountermovementJump();
                break;

            case "BILATERAL_CMJ_ARMS_FREE":
                // Each _ARMS_FREE key is its own label with its own class. That suffix always
                // comes last in these keys, so BILATERAL_CMJ_ARMS_FREE matches but a key with
                // ARMS_FREE in the middle does not.
                measurementEntity = new CountermovementJumpArmsFree();
                break;

            case "SQUAT_JUMP":
                measurementEntity = new SquatJump();
                break;

            case "BILATERAL_DROP_JUMP":
                measurementEntity = new BilateralDropJump();
                break;

            case "BILATERAL_DROP_JUMP_ARMS_FREE":
                measurementEntity = new BilateralDropJumpArmsFree();
                break;

            case "REPEATED_JUMPS":
                // The repeated-jump and 10_5 keys sit under the jump heading but build classes
                // from the repeatedjumpstest package. There are eight such labels: the two-legged
                // keys carry no BILATERAL_ prefix, the single-leg keys start with UNILATERAL_, and
                // each has an _ARMS_FREE form.
                measurementEntity = new RepeatedJumps();
                break;

            case "REPEATED_JUMPS_ARMS_FREE":
                measurementEntity = new RepeatedJumpsArmsFree();
                break;

            case "10_5_TEST":
                // "10_5_test" upper-cases to "10_5_TEST" and gives TenFiveTest. Its single-leg
                // counterpart is UNILATERAL_10_5_TEST.
                measurementEntity = new TenFiveTest();
                break;

            case "10_5_TEST_ARMS_FREE":
                measurementEntity = new TenFiveTestArmsFree();
                break;

            case "BILATERAL_BROAD_JUMP":
                // BILATERAL_BROAD_JUMP builds BilateralBroadJump from the jump package. The
                // BILATERAL_BROAD_JUMP_INPUT key further down builds BilateralBroadJumpInput from
                // userinput, so the _INPUT suffix alone selects between them.
                measurementEntity = new BilateralBroadJump();
                break;

            case "UNILATERAL_REPEATED_JUMPS":
                measurementEntity = new UnilateralRepeatedJumps();
                break;

            case "UNILATERAL_REPEATED_JUMPS_ARMS_FREE":
                measurementEntity = new UnilateralRepeatedJumpsArmsFree();
                break;

            case "UNILATERAL_10_5_TEST":
                measurementEntity = new UnilateralTenFiveTest();
                break;

            case "UNILATERAL_10_5_TEST_ARMS_FREE":
                measurementEntity = new UnilateralTenFiveTestArmsFree();
                break;

            case "UNILATERAL_DROP_JUMP":
                measurementEntity = new UnilateralDropJump();
                break;

            case "UNILATERAL_DROP_JUMP_ARMS_FREE":
                measurementEntity = new UnilateralDropJumpArmsFree();
                break;

            case "UNILATERAL_CMJ":
                measurementEntity = new UnilateralCountermovementJump();
                break;

            case "UNILATERAL_CMJ_ARMS_FREE":
                measurementEntity = new UnilateralCountermovementJumpArmsFree();
                break;

            case "UNILATERAL_BROAD_JUMP":
                measurementEntity = new UnilateralBroadJump();
                break;

            // Nordic Curl measurements
            case "NORDIC_CURL":
                // NORDIC_CURL is the only label that builds a class from the nordics package.
                measurementEntity = new NordicCurl();
                break;

            // Manual input measurements
            case "ALRED_HANG_TIME_INPUT":
                // Keys under this heading end in _INPUT and build classes from the userinput
                // package. The ALRED_ keys drop the INPUT word in their class names, for example
                // ALRED_HANG_TIME_INPUT gives AlredHangTime.
                measurementEntity = new AlredHangTime();
                break;

            case "ALRED_LONGEST_DRIVE_INPUT":
                measurementEntity = new AlredLongestDrive();
                break;

            case "ALRED_TARGET_RESTARTS_INPUT":
                measurementEntity = new AlredTargetRestarts();
                break;

            case "BILATERAL_BROAD_JUMP_INPUT":
                measurementEntity = new BilateralBroadJumpInput();
                break;

            case "BRONCO_TEST_INPUT":
                measurementEntity = new BroncoTest();
                break;

            case "RESTING_HEART_RATE_INPUT":
                measurementEntity = new RestingHeartRate();
                break;

            case "YO_YO_INTERMITTENT_TEST_1_INPUT":
                // YO_YO_INTERMITTENT_TEST_1_INPUT contains a 1 that the class name
                // YoYoIntermittentTest does not, and an ID without the _1 has no match.
                measurementEntity = new YoYoIntermittentTest();
                break;

            case "VO2_MAX_INPUT":
                measurementEntity = new VO2Max();
                break;

            case "BLEEP_TEST_INPUT":
                measurementEntity = new BleepTest();
                break;

            case "5_KM_INPUT":
                // These distance keys start with a digit and have no TEST word, while their
                // classes do: 5_KM_INPUT gives FiveKmTest, 1_KM_INPUT gives OneKmTest and
                // 1_MILE_INPUT gives OneMileTest.
                measurementEntity = new FiveKmTest();
                break;

            case "1_KM_INPUT":
                measurementEntity = new OneKmTest();
                break;

            case "1_MILE_INPUT":
                // This is the last labelled case, so its break is what keeps control out of the
                // default below. Without it, every 1_MILE_INPUT lookup would build a OneMileTest
                // and then throw.
                measurementEntity = new OneMileTest();
                break;

            // Reached by any non-blank ID that has no label. Example: "bench_press" upper-cases to
            // "BENCH_PRESS", which has no case because the label is BARBELL_BENCH_PRESS, so the
            // exception is raised with "bench_press" as the caller gave it.
            default:
                throw new ExerciseNotFoundException(id);
        }

        // Only reached after a case has assigned a new object, so the value returned here is never
        // null and is never the same instance that an earlier call returned.
        return measurementEntity;
    }
}
