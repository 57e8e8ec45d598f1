// Stand-in for Firebase's Timestamp (Firestore's date type): a point in time to the nanosecond.
package com.google.firebase;

import java.util.Date;

/**
 * Seconds since the epoch plus nanoseconds. Firestore stores every date as one of these, so
 * entities read back a Timestamp even where a Date was written.
 */
public final class Timestamp implements Comparable<Timestamp> {

    private final long mSeconds;
    private final int mNanoseconds;

    public Timestamp(Date date) {
        long millis = date.getTime();
        mSeconds = Math.floorDiv(millis, 1000L);
        mNanoseconds = (int) Math.floorMod(millis, 1000L) * 1_000_000;
    }

    public static Timestamp now() {
        return new Timestamp(new Date());
    }

    public Date toDate() {
        return new Date(mSeconds * 1000L + mNanoseconds / 1_000_000);
    }

    @Override
    public int compareTo(Timestamp other) {
        int bySeconds = Long.compare(mSeconds, other.mSeconds);
        return bySeconds != 0 ? bySeconds : Integer.compare(mNanoseconds, other.mNanoseconds);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Timestamp && compareTo((Timestamp) other) == 0;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(mSeconds) * 31 + mNanoseconds;
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + mSeconds + ", nanoseconds=" + mNanoseconds + ")";
    }
}
