/*
 * Maps an exercise ID string to a new instance of the matching stability subclass, so callers
 * never share an object through it. A blank ID is rejected as an argument error. A well-formed but
 * unrecognised ID raises the checked ExerciseNotFoundException, which lets callers tell the two
 * failures apart.
 */
package com.evrono.capture.data.entity.measurement.stability.factory;

import com.google.android.gms.common.util.Strings;
import com.evrono.capture.data.entity.measurement.stability.BilateralGluteBridge;
import com.evrono.capture.data.entity.measurement.stability.ClimbingStability;
import com.evrono.capture.data.entity.measurement.stability.FreeStability;
import com.evrono.capture.data.entity.measurement.stability.Handstand;
import com.evrono.capture.data.entity.measurement.stability.Plank;
import com.evrono.capture.data.entity.measurement.stability.SidePlank;
import com.evrono.capture.data.entity.measurement.stability.SupermanPlank;
import com.evrono.capture.data.entity.measurement.stability.UnilateralGluteBridge;
import com.evrono.capture.data.entity.measurement.stability.base.StabilityEntity;
import com.evrono.capture.data.exception.ExerciseNotFoundException;

public class StabilityFactory
{
    public static StabilityEntity getMeasurementEntity(String exerciseId) throws ExerciseNotFoundException
    {
        // Rejects null before the switch, which would otherwise throw NullPointerException on a
        // null string, and also rejects empty or whitespace-only IDs.
        if(Strings.isEmptyOrWhitespace(exerciseId))
        {
            throw new IllegalArgumentException("Exercise ID can not be null or empty.");
        }

        // Matching is exact and case-sensitive, so "plank_stability" falls through to the
        // exception. The labels compile because each ID is a constant String, and a new subclass
        // needs its own case here.
        switch(exerciseId)
        {
            case BilateralGluteBridge.ID:
                return new BilateralGluteBridge();
            case FreeStability.ID:
                return new FreeStability();
            case ClimbingStability.ID:
                return new ClimbingStability();
            case Handstand.ID:
                return new Handstand();
            case Plank.ID:
                return new Plank();
            case SidePlank.ID:
                return new SidePlank();
            case SupermanPlank.ID:
                return new SupermanPlank();
            case UnilateralGluteBridge.ID:
                return new UnilateralGluteBridge();
        }

        // Reached only when no case matched, for example a timing ID such as FREE_SPEED.
        throw new ExerciseNotFoundException(exerciseId);
    }

}
