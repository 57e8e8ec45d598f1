/*
 * Balance test for double-leg stance with eyes open; BalanceFactory maps its ID string to this
 * class.
 */
package com.evrono.capture.data.entity.measurement.balance;

import com.evrono.capture.data.entity.measurement.balance.base.BalanceEntity;

public class DoubleLegBalanceEyesOpen extends BalanceEntity {

    public static final String ID = "DOUBLE_LEG_EYES_OPEN";

    public DoubleLegBalanceEyesOpen() {
        super(ID);
    }
}
