/*
 * Balance test for double-leg stance with eyes closed; BalanceFactory maps its ID string to this
 * class.
 */
package com.evrono.capture.data.entity.measurement.balance;

import com.evrono.capture.data.entity.measurement.balance.base.BalanceEntity;

public class DoubleLegBalanceEyesClosed extends BalanceEntity {

    public static final String ID = "DOUBLE_LEG_EYES_CLOSED";

    public DoubleLegBalanceEyesClosed() {
        super(ID);
    }
}
