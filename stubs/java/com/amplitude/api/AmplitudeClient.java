// Stand-in for the Amplitude analytics client (an outside service): nothing leaves this machine.
package com.amplitude.api;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Keeps events and user properties in memory and logs them, where the real client would send
 * them to the analytics server.
 */
public class AmplitudeClient {

    private final List<String> mEvents = new ArrayList<>();
    private final Map<String, Object> mUserProperties = new HashMap<>();
    private String mUserId;
    private boolean mCoppaControl;

    AmplitudeClient() {}

    /** The key would identify the project on the server; it is not needed here. */
    public synchronized AmplitudeClient initialize(Context context, String apiKey) {
        Timber.i("Analytics kept on this device; nothing is sent");
        return this;
    }

    /** Limits what is collected about a user; nothing is collected beyond what the app passes in. */
    public synchronized AmplitudeClient enableCoppaControl() {
        mCoppaControl = true;
        return this;
    }

    public synchronized void logEvent(String eventType, JSONObject eventProperties) {
        String event = eventType + " " + eventProperties + " user=" + mUserId;
        mEvents.add(event);
        Timber.i("Analytics event: %s", event);
    }

    public synchronized void identify(Identify identify) {
        for (Identify.Change change : identify.getChanges()) {
            switch (change.mOperation) {
                case ADD:
                    Object current = mUserProperties.get(change.mProperty);
                    long base = current instanceof Number ? ((Number) current).longValue() : 0;
                    mUserProperties.put(change.mProperty, base + ((Number) change.mValue).longValue());
                    break;
                case SET:
                    mUserProperties.put(change.mProperty, change.mValue);
                    break;
                case SET_ONCE:
                    mUserProperties.putIfAbsent(change.mProperty, change.mValue);
                    break;
            }
        }
        Timber.i("Analytics user %s properties: %s", mUserId, mUserProperties);
    }

    /** A new user starts with no properties; {@code startNewSession} has no meaning without a server. */
    public synchronized void setUserId(String userId, boolean startNewSession) {
        if (userId == null ? mUserId != null : !userId.equals(mUserId)) {
            mUserProperties.clear();
        }
        mUserId = userId;
        Timber.i("Analytics user: %s", userId);
    }

    public synchronized void clearUserProperties() {
        mUserProperties.clear();
        Timber.i("Analytics user %s properties cleared", mUserId);
    }
}
