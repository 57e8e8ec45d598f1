/*
 * Balance test for tandem stance with eyes open; BalanceFactory maps its ID string to this class.
 */
package com.evrono.capture.data.entity.measurement.balance;

import com.evrono.capture.data.entity.measurement.balance.base.BalanceEntity;

public class TandemStanceBalanceEyesOpen extends BalanceEntity {

    public static final String ID = "TANDEM_STANCE_EYES_OPEN";

    public TandemStanceBalanceEyesOpen() {
        super(ID);
    }
}
