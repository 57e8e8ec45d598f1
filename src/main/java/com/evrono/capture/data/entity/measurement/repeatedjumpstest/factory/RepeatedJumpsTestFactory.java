/*
 * Turns a stored measurement identifier into a new, empty instance of the matching repeated-jumps
 * kind. The lookup upper-cases the identifier, compares it with each kind's ID constant, and
 * throws ExerciseNotFoundException for anything else, so callers get either a fresh entity to fill
 * with hops or an exception.
 */
package com.evrono.capture.data.entity.measurement.repeatedjumpstest.factory;

import com.evrono.capture.data.entity.measurement.repeatedjumpstest.RepeatedJumps;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.RepeatedJumpsArmsFree;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.TenFiveTest;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.TenFiveTestArmsFree;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.UnilateralRepeatedJumps;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.UnilateralRepeatedJumpsArmsFree;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.UnilateralTenFiveTest;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.UnilateralTenFiveTestArmsFree;
import com.evrono.capture.data.entity.measurement.repeatedjumpstest.base.RepeatedJumpsTestEntity;
import com.evrono.capture.data.exception.ExerciseNotFoundException;

import java.util.Locale;

public class RepeatedJumpsTestFactory {

    public static RepeatedJumpsTestEntity getMeasurementEntity(String id) throws ExerciseNotFoundException {
        // Upper-casing with Locale.ROOT makes the match case-insensitive whatever the device
        // locale, so 10_5_test maps to TenFiveTest; a null id throws NullPointerException here
        // rather than the not-found exception.
        switch (id.toUpperCase(Locale.ROOT)) {
            case RepeatedJumps.ID:
                return new RepeatedJumps();
            case RepeatedJumpsArmsFree.ID:
                return new RepeatedJumpsArmsFree();
            case UnilateralRepeatedJumps.ID:
                return new UnilateralRepeatedJumps();
            case UnilateralRepeatedJumpsArmsFree.ID:
                return new UnilateralRepeatedJumpsArmsFree();
            case TenFiveTest.ID:
                return new TenFiveTest();
            case TenFiveTestArmsFree.ID:
                return new TenFiveTestArmsFree();
            case UnilateralTenFiveTest.ID:
                return new UnilateralTenFiveTest();
            case UnilateralTenFiveTestArmsFree.ID:
                return new UnilateralTenFiveTestArmsFree();
            default:
                // The exception carries the id as it was passed in, not the upper-cased form.
                throw new ExerciseNotFoundException(id);
        }
    }


}
