/*
 * Balance test for single-leg stance with eyes closed; BalanceFactory maps its ID string to this
 * class.
 */
package com.evrono.capture.data.entity.measurement.balance;

import com.evrono.capture.data.entity.measurement.balance.base.BalanceEntity;

public class SingleLegBalanceEyesClosed extends BalanceEntity {

    public static final String ID = "SINGLE_LEG_EYES_CLOSED";

    public SingleLegBalanceEyesClosed() {
        super(ID);
    }
}
