/*
 * Turns an exercise ID string into a new balance entity by matching it, regardless of case,
 * against the ID constants of the seven balance classes. Each call returns a new instance. A blank
 * ID fails with IllegalArgumentException, and an unrecognised one fails with
 * ExerciseNotFoundException.
 */
package com.evrono.capture.data.entity.measurement.balance.factory;

import java.util.Locale;

import com.google.android.gms.common.util.Strings;
import com.evrono.capture.data.entity.measurement.balance.DoubleLegBalanceEyesClosed;
import com.evrono.capture.data.entity.measurement.balance.DoubleLegBalanceEyesOpen;
import com.evrono.capture.data.entity.measurement.balance.FreeBalance;
import com.evrono.capture.data.entity.measurement.balance.SingleLegBalanceEyesClosed;
import com.evrono.capture.data.entity.measurement.balance.SingleLegBalanceEyesOpen;
import com.evrono.capture.data.entity.measurement.balance.TandemStanceBalanceEyesClosed;
import com.evrono.capture.data.entity.measurement.balance.TandemStanceBalanceEyesOpen;
import com.evrono.capture.data.entity.measurement.balance.base.BalanceEntity;
import com.evrono.capture.data.exception.ExerciseNotFoundException;

public class BalanceFactory {

    /**
     * Get measurement entity.
     *
     * @param id must not be empty or null.
     * @return a new balance entity for the given ID
     */
    public static BalanceEntity getMeasurementEntity(String id) throws ExerciseNotFoundException {
        // Null, empty or all-whitespace IDs are rejected here; without this check, toUpperCase
        // would throw a NullPointerException on a null ID.
        if (Strings.isEmptyOrWhitespace(id)) {
            throw new IllegalArgumentException("Exercise ID can not be null or empty.");
        }

        // Locale.ROOT keeps the uppercasing independent of the device locale, so "free_balance"
        // becomes "FREE_BALANCE" and matches FreeBalance.ID. Surrounding spaces are not trimmed,
        // so " FREE_BALANCE" passes the blank check but matches no case.
        switch (id.toUpperCase(Locale.ROOT)) {
            case TandemStanceBalanceEyesOpen.ID:
                return new TandemStanceBalanceEyesOpen();
            case DoubleLegBalanceEyesClosed.ID:
                return new DoubleLegBalanceEyesClosed();
            case SingleLegBalanceEyesOpen.ID:
                return new SingleLegBalanceEyesOpen();
            case DoubleLegBalanceEyesOpen.ID:
                return new DoubleLegBalanceEyesOpen();
            case SingleLegBalanceEyesClosed.ID:
                return new SingleLegBalanceEyesClosed();
            case TandemStanceBalanceEyesClosed.ID:
                return new TandemStanceBalanceEyesClosed();
            case FreeBalance.ID:
                return new FreeBalance();
            default:
                // The exception receives the ID as the caller passed it, not the uppercased form.
                throw new ExerciseNotFoundException(id);
        }
    }
}
