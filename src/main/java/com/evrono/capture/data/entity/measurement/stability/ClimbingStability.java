/*
 * Stability exercise type; its ID constant reaches MeasurementEntity through StabilityEntity and
 * selects it in StabilityFactory.
 */
package com.evrono.capture.data.entity.measurement.stability;

import com.evrono.capture.data.entity.measurement.stability.base.StabilityEntity;

public class ClimbingStability extends StabilityEntity
{
    public static final String ID = "CLIMBING_STABILITY";

    public ClimbingStability()
    {
        super(ID);
    }
}
