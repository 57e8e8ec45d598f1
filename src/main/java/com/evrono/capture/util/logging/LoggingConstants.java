/*
 * Shared key names for an analytics event and its exercise ID parameter.
 */
package com.evrono.capture.util.logging;

public class LoggingConstants {
    // Events
    public static final String EVENT_EXERCISE_CAPTURE = "exercise_capture";

    // Param
    public static final String PARAM_EXERCISE_ID = "exercise_id";
}
