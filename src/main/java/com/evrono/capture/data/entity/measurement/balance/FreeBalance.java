/*
 * Free balance test; BalanceFactory builds this class when given its ID, ignoring case.
 */
package com.evrono.capture.data.entity.measurement.balance;

import com.evrono.capture.data.entity.measurement.balance.base.BalanceEntity;

public class FreeBalance extends BalanceEntity {

    public static final String ID = "FREE_BALANCE";

    public FreeBalance() {
        super(ID);
    }
}
