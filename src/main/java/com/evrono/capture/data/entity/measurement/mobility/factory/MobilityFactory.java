/*
 * Turns an exercise identifier into a new instance of the matching MobilityEntity subclass. The
 * identifier is upper-cased and compared against a fixed set of constants in one switch. Null,
 * empty or whitespace-only input fails with IllegalArgumentException, and an unmatched identifier
 * fails with the declared ExerciseNotFoundException. The class holds no state, so every call
 * builds a fresh object.
 */
package com.evrono.capture.data.entity.measurement.mobility.factory;

import com.google.android.gms.common.util.Strings;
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
import com.evrono.capture.data.entity.measurement.mobility.base.MobilityEntity;
import com.evrono.capture.data.exception.ExerciseNotFoundException;

import java.util.Locale;

public class MobilityFactory {

    /**
     * Static entry point, so no MobilityFactory instance is needed. The concrete subclass is
     * returned typed as MobilityEntity, which lets callers read range of motion and metrics
     * without knowing which exercise they got.
     */
    public static MobilityEntity getMeasurementEntity(String exerciseId) throws ExerciseNotFoundException {

        // Strings.isEmptyOrWhitespace covers null as well as blank text. Rejecting those here
        // means toUpperCase below is never called on null.
        if(Strings.isEmptyOrWhitespace(exerciseId)) {
            throw new IllegalArgumentException("Exercise ID can not be null or empty.");
        }

        MobilityEntity exercise;
        String upperId = exerciseId.toUpperCase(Locale.ROOT);

        // Case labels must be written exactly in upper case. A label containing any lower-case
        // letter could never match upperId.
        switch (upperId) {

            case "CERVICAL_EXTENSION":
                exercise = new CervicalExtension();
                break;

            case "CERVICAL_FLEXION":
                exercise = new CervicalFlexion();
                break;

            case "CERVICAL_ROTATION":
                exercise = new CervicalRotation();
                break;

            // The three FREE_MOBILITY ids differ only in their X, Y or Z suffix and map to three
            // separate classes.
            case "FREE_MOBILITY_X":
                exercise = new FreeMobilityX();
                break;

            case "FREE_MOBILITY_Y":
                exercise = new FreeMobilityY();
                break;

            case "FREE_MOBILITY_Z":
                exercise = new FreeMobilityZ();
                break;

            case "TOE_TAP_TEST":
                exercise = new ToeTapTest();
                break;

            case "HIP_ROTATION_EXTERNAL":
                exercise = new HipRotationExternal();
                break;

            case "HIP_ROTATION_INTERNAL":
                exercise = new HipRotationInternal();
                break;

            case "PRONE_HIP_ROTATION_EXTERNAL":
                exercise = new ProneHipRotationExternal();
                break;

            case "PRONE_HIP_ROTATION_INTERNAL":
                exercise = new ProneHipRotationInternal();
                break;

            case "PRONE_KNEE_BEND":
                exercise = new ProneKneeBend();
                break;

            case "SHOULDER_ROTATION_EXTERNAL":
                exercise = new ShoulderRotationExternal();
                break;

            case "SHOULDER_ROTATION_INTERNAL":
                exercise = new ShoulderRotationInternal();
                break;

            case "STRAIGHT_LEG_RAISE":
                exercise = new StraightLegRaise();
                break;

            case "SUPINE_ACTIVE_KNEE_EXTENSION":
                exercise = new SupineActiveKneeExtension();
                break;

            case "SUPINE_HIP_ROTATION_EXTERNAL":
                exercise = new SupineHipRotationExternal();
                break;

            case "SUPINE_HIP_ROTATION_INTERNAL":
                exercise = new SupineHipRotationInternal();
                break;

            case "SUPINE_SHOULDER_ROTATION_EXTERNAL":
                exercise = new SupineShoulderRotationExternal();
                break;

            case "SUPINE_SHOULDER_ROTATION_INTERNAL":
                exercise = new SupineShoulderRotationInternal();
                break;

            case "ANKLE_EVERSION":
                exercise = new AnkleEversion();
                break;

            case "ANKLE_INVERSION":
                exercise = new AnkleInversion();
                break;

            case "SUPINE_HIP_EXTENSION":
                exercise = new SupineHipExtension();
                break;

            case "KNEE_TO_WALL":
                exercise = new KneeToWall();
                break;

            case "TORSO_ROTATION":
                exercise = new TorsoRotation();
                break;

            // The exception is built from the caller's original id, not upperId. For example,
            // "Knee-To-Wall" upper-cases to "KNEE-TO-WALL", matches nothing, and is passed on as
            // "Knee-To-Wall".
            default:
                throw new ExerciseNotFoundException(exerciseId);

        }
        // Every case assigns exercise before its break, and default throws. That is why exercise
        // can be returned without an initial value.
        return exercise;
    }

}
