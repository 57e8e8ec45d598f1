/*
 * Release logging tree that drops ordinary output and passes only error-priority logs that carry a
 * throwable to Crashlytics as recorded exceptions.
 */
package com.evrono.capture.util.logging;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class ReleaseTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority == Log.ERROR && t != null) {
            FirebaseCrashlytics.getInstance().recordException(t);
        }
    }
}
