/*
 * Agility exercise type whose ID constant is passed up through AgilityEntity to MeasurementEntity.
 */
package com.evrono.capture.data.entity.measurement.timing;

import com.evrono.capture.data.entity.measurement.timing.base.AgilityEntity;

public class TTestAgility extends AgilityEntity
{
    public static final String ID = "T_TEST_AGILITY";

    public TTestAgility()
    {
        super(ID);
    }
}
