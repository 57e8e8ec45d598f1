/*
 * Sends analytics events and user properties to Amplitude. Every public method first reads the
 * remote-config flag amplitude_analytics_enabled and returns without doing anything when it is
 * false. Each event gets the application property built by getEventProperties. An exercise
 * completion also carries the exercise id and bumps a per-user completion counter.
 * setUserProperties ties later events to the user id and records role, organisation, vertical, and
 * first-seen and last-seen times.
 */
package com.evrono.capture.data.service.analytics;

import com.amplitude.api.AmplitudeClient;
import com.amplitude.api.Identify;
import com.google.android.gms.common.util.Strings;
import com.evrono.capture.data.service.remoteconfig.RemoteConfigService;
import com.evrono.capture.domain.model.User;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AmplitudeService implements AnalyticsService {

    public final static String EVENT_PROPERTY_APPLICATION = "application";
    public final static String VALUE_APPLICATION = "CAPTURE_V1_ANDROID";
    public final static String EVENT_PROPERTY_EXERCISE_ID = "exerciseId";

    public final static String USER_PROPERTY_FIRST_SEEN = "captureFirstSeen";
    public final static String USER_PROPERTY_LAST_SEEN = "captureLastSeen";
    public final static String USER_PROPERTY_ORGANISATION_ID = "organisationId";
    public final static String USER_PROPERTY_ROLE = "role";
    public final static String USER_PROPERTY_VERTICAL = "vertical";
    public final static String USER_PROPERTY_EXERCISES_COMPLETED = "exerciseCompletedCount";

    public final static String EVENT_EXERCISE_COMPLETED = "capture:exerciseCompleted";

    private final AmplitudeClient amplitudeClient;
    private final RemoteConfigService remoteConfigService;

    @Inject
    public AmplitudeService(AmplitudeClient amplitudeClient, RemoteConfigService remoteConfigService) {
        this.amplitudeClient = amplitudeClient;
        this.remoteConfigService = remoteConfigService;
    }

    @Override
    public void logEvent(String eventName) {
        // The flag is read on every call rather than cached in this class.
        if (!isAnalyticsEnabled()) return;

        JSONObject eventProperties = getEventProperties();
        amplitudeClient.logEvent(eventName, eventProperties);
    }

    @Override
    public void logExerciseMeasurement(String exerciseId) {
        if (!isAnalyticsEnabled()) return;

        JSONObject eventProperties = getEventProperties();

        try {
            eventProperties.put(EVENT_PROPERTY_EXERCISE_ID, exerciseId);
        } catch (JSONException e) {
            // A failed put is only logged; the event is still sent, without the exercise id.
            Timber.e(e);
        }

        amplitudeClient.logEvent(EVENT_EXERCISE_COMPLETED, eventProperties);

        // add increments the numeric user property by 1 on each call rather than setting it.
        Identify identify = new Identify().add(USER_PROPERTY_EXERCISES_COMPLETED, 1);
        amplitudeClient.identify(identify);
    }

    @Override
    public void setUserProperties(User user) {
        if (!isAnalyticsEnabled()) return;

        // The second argument is the SDK's start-new-session flag.
        amplitudeClient.setUserId(user.getId(), true);

        // set overwrites the value on every call, while setOnce keeps the first value ever
        // recorded. Organisation id and first-seen time therefore stay as they were at the user's
        // first identify.
        Identify identify = new Identify()
                .set(USER_PROPERTY_ROLE, user.getRole())
                .setOnce(USER_PROPERTY_ORGANISATION_ID, user.getOrganisationId())
                .setOnce(USER_PROPERTY_FIRST_SEEN, getCurrentDateTimeString())
                .set(USER_PROPERTY_LAST_SEEN, getCurrentDateTimeString());

        // A blank vertical is skipped, which leaves any previously stored vertical in place
        // instead of clearing it.
        if (!Strings.isEmptyOrWhitespace(user.getVertical())) {
            identify.set(USER_PROPERTY_VERTICAL, user.getVertical());
        }

        amplitudeClient.identify(identify);
    }

    @Override
    public void clearUserProperties() {
        if (!isAnalyticsEnabled()) return;

        amplitudeClient.clearUserProperties();
    }

    // PRIVATE HELPERS

    private boolean isAnalyticsEnabled() {
        return remoteConfigService.getBoolean("amplitude_analytics_enabled");
    }

    private JSONObject getEventProperties() {
        JSONObject eventParams = new JSONObject();
        try {
            eventParams.put(EVENT_PROPERTY_APPLICATION, VALUE_APPLICATION);
        } catch (JSONException ex) {
            Timber.e(ex);
        }
        return eventParams;
    }

    /**
     * Returns an ISO-8601 local date-time with the device's UTC offset appended.
     */
    private String getCurrentDateTimeString() {
        OffsetDateTime dateTime = OffsetDateTime.now();
        return DateTimeFormatter.ISO_DATE_TIME.format(dateTime);
    }

}
