/*
 * Analytics operations the app calls; AmplitudeService in this package implements them behind a
 * remote-config switch.
 */
package com.evrono.capture.data.service.analytics;

import com.evrono.capture.domain.model.User;

public interface AnalyticsService {

    void logEvent(String eventName);

    void logExerciseMeasurement(String exerciseId);

    void setUserProperties(User user);

    void clearUserProperties();

}
