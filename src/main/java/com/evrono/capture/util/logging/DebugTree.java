/*
 * Builds Timber debug tags naming the calling class, source line and thread, so every logcat line
 * shows where and on which thread it was logged.
 */
package com.evrono.capture.util.logging;

import com.google.android.gms.common.util.Strings;

import timber.log.Timber;

public class DebugTree extends Timber.DebugTree {
    @Override
    protected String createStackElementTag(StackTraceElement element) {
        return String.format("OS// [%s:%s:%s] ",
                Strings.isEmptyOrWhitespace(super.createStackElementTag(element))
                        ? "Output"
                        : super.createStackElementTag(element).replaceAll(".*\\$", ""),
                element.getLineNumber(),
                Thread.currentThread().getName()
        );
    }
}
