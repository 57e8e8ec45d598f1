// Stand-in for the Amplitude analytics client (an outside service): nothing leaves this machine.
package com.amplitude.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Changes to user properties, applied in order by {@link AmplitudeClient#identify(Identify)}. */
public class Identify {

    enum Operation { ADD, SET, SET_ONCE }

    static final class Change {
        final Operation mOperation;
        final String mProperty;
        final Object mValue;

        Change(Operation operation, String property, Object value) {
            mOperation = operation;
            mProperty = property;
            mValue = value;
        }

        @Override
        public String toString() {
            return mOperation + " " + mProperty + "=" + mValue;
        }
    }

    private final List<Change> mChanges = new ArrayList<>();

    /** Adds to a numeric property, which starts from 0. */
    public Identify add(String property, int value) {
        mChanges.add(new Change(Operation.ADD, property, value));
        return this;
    }

    public Identify set(String property, String value) {
        mChanges.add(new Change(Operation.SET, property, value));
        return this;
    }

    /** Sets the property only if the user does not have it yet. */
    public Identify setOnce(String property, String value) {
        mChanges.add(new Change(Operation.SET_ONCE, property, value));
        return this;
    }

    List<Change> getChanges() {
        return Collections.unmodifiableList(mChanges);
    }
}
