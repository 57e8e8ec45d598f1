/*
 * Maps an exercise ID string to a new instance of the matching AvbtEntity subclass. The ID is
 * checked for blankness, upper-cased, then matched against fixed keys. Each call builds a new
 * object through the no-argument constructor, so the factory never sets a template ID. Blank input
 * and unknown IDs fail with different exceptions.
 */
package com.evrono.capture.data.entity.measurement.avbt.factory;

import com.google.android.gms.common.util.Strings;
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
import com.evrono.capture.data.entity.measurement.avbt.base.AvbtEntity;
import com.evrono.capture.data.exception.ExerciseNotFoundException;

import java.util.Locale;

public class AvbtFactory {

    /**
     * Static and stateless, so it can be called from anywhere without creating an AvbtFactory.
     */
    public static AvbtEntity getMeasurementEntity(final String exerciseId) throws ExerciseNotFoundException {
        // Null, empty or whitespace-only IDs throw the unchecked IllegalArgumentException rather
        // than ExerciseNotFoundException.
        if (Strings.isEmptyOrWhitespace(exerciseId)) {
            throw new IllegalArgumentException("Exercise ID can not be null or empty.");
        }

        // Upper-casing with Locale.ROOT makes matching case-insensitive without locale rules;
        // under a Turkish default locale "chin_ups" would otherwise become "CHİN_UPS" and miss its
        // case. The ID is not trimmed, so " PULL_UPS" passes the blank check but matches nothing.
        switch (exerciseId.toUpperCase(Locale.ROOT)) {
            case "BARBELL_BACK_SQUAT_SP":
                return new BackSquatSP();
            case "FRONT_SQUAT_SP":
                return new FrontSquatSP();
            case "BARBELL_BENCH_PRESS_SP":
                return new BenchPressSP();
            case "BARBELL_OVERHEAD_PRESS_SP":
                return new OverheadPressSP();
            case "SPLIT_SQUAT_SP":
                return new SplitSquatSP();
            case "CHIN_UPS":
                return new ChinUps();
            case "PULL_UPS":
                return new PullUps();
            case "PUSH_UPS":
                return new PushUps();
            case "KNEE_EXTENSIONS":
                return new KneeExtensions();
            case "CALF_PUMPS":
                return new CalfPumps();
            case "BENT_KNEE_CALF_PUMPS":
                return new BentKneeCalfPumps();
            // Keys and class names don't always correspond: this key ends in _SP but maps to
            // HamstringCurl, and SINGLE_LEG_KNEE_EXTENSION_SP maps to SingleLegKneeExtensions, so
            // search by key when adding or renaming.
            case "HAMSTRING_CURL_SP":
                return new HamstringCurl();
            case "SINGLE_ARM_PULL_UPS":
                return new SingleArmPullUps();
            case "SINGLE_ARM_CHIN_UPS":
                return new SingleArmChinUps();
            case "SINGLE_LEG_SQUATS":
                return new SingleLegSquats();
            case "SINGLE_LEG_GLUTE_BRIDGES":
                return new SingleLegGluteBridges();
            case "SINGLE_LEG_KNEE_EXTENSION_SP":
                return new SingleLegKneeExtensions();
            case "SINGLE_LEG_CALF_PUMPS":
                return new SingleLegCalfPumps();
            case "SINGLE_LEG_BENT_KNEE_CALF_PUMPS":
                return new SingleLegBentKneeCalfPumps();
            case "SINGLE_LEG_HAMSTRING_CURL_SP":
                return new SingleLegHamstringCurl();
            case "BODYWEIGHT_SQUATS":
                return new BodyweightSquats();
            case "FREE_ANGULAR_VELOCITY":
                return new FreeAvbt();
            default:
                // Unknown IDs raise the checked ExerciseNotFoundException carrying the caller's
                // original ID, not the upper-cased one.
                throw new ExerciseNotFoundException(exerciseId);
        }
    }

}
