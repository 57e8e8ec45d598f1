// Stand-in for Firebase Crashlytics (an outside crash-report service): reports go to the device log.
package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Writes each reported exception to the log instead of sending it. It logs through android.util.Log,
 * not Timber, because the app's release Timber tree forwards errors here.
 */
public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";
    private static FirebaseCrashlytics sInstance;

    private FirebaseCrashlytics() {}

    public static synchronized FirebaseCrashlytics getInstance() {
        if (sInstance == null) sInstance = new FirebaseCrashlytics();
        return sInstance;
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception recorded", throwable);
    }
}
