// Stand-in for Firebase Remote Config (an outside settings service): defaults only, nothing fetched.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * Serves the in-app defaults (an XML resource of defaultsMap/entry/key+value). There is no server,
 * so fetchAndActivate() activates nothing. The resource is read with the app's context, found as
 * the framework finds it since nobody hands one to Firebase here; if no app is running yet, the
 * defaults are read at the first lookup after it starts.
 */
public class FirebaseRemoteConfig {

    /** The strings Remote Config reads as true; anything else, or a missing key, is false. */
    private static final Pattern TRUE_VALUES = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig sInstance;
    private static WeakReference<Object> sApplication = new WeakReference<>(null);

    private final Map<String, String> mDefaults = new HashMap<>();
    private int mPendingDefaultsResId;
    private FirebaseRemoteConfigSettings mSettings;

    private FirebaseRemoteConfig() {}

    /** One instance per running app: a new Application (a new process, or a new test) starts afresh. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Object application = currentApplication();
        if (sInstance == null || sApplication.get() != application) {
            sInstance = new FirebaseRemoteConfig();
            sApplication = new WeakReference<>(application);
        }
        return sInstance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        mSettings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(int resourceId) {
        mPendingDefaultsResId = resourceId;
        loadPendingDefaults();
        return Tasks.forResult(null);
    }

    /** Completes with false: no newer values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public synchronized boolean getBoolean(String key) {
        loadPendingDefaults();
        String value = mDefaults.get(key);
        return value != null && TRUE_VALUES.matcher(value.trim()).matches();
    }

    private void loadPendingDefaults() {
        Context context = (Context) currentApplication();
        if (mPendingDefaultsResId == 0 || context == null) return;
        try (XmlResourceParser parser = context.getResources().getXml(mPendingDefaultsResId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        mDefaults.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
            mPendingDefaultsResId = 0;
        } catch (Exception e) {
            Timber.e(e, "Could not read the Remote Config defaults");
            mPendingDefaultsResId = 0;
        }
    }

    /** The running app, looked up as the framework does (nobody hands Firebase one here); null outside an app. */
    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return null;
        }
    }
}
