/*
 * Wraps one SharedPreferences store behind typed getters and setters whose keys are Android string
 * resource IDs, resolved to key names through the context. Getters catch any failure, log it
 * through Timber and return the caller's default, while setters let failures propagate and save
 * with apply(), so writes land asynchronously. String sets are exposed as lists, and add or remove
 * reads the current set, edits a copy and writes a new set back. Per-exercise countdown values use
 * keys built from the exercise ID, and a string key can be observed as live data.
 */
package com.evrono.capture.util.sharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArraySet;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.common.util.Strings;
import com.evrono.capture.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

public class SharedPreferencesUtil {
    private final Context mContext;
    private final SharedPreferences mSharedPreferences;

    @Inject
    public SharedPreferencesUtil(Context context, SharedPreferences sharedPreferences) {
        this.mContext = context;
        this.mSharedPreferences = sharedPreferences;
    }

    /**
     * The resource lookup sits inside the try, so an unknown resource ID also yields the default
     * instead of throwing.
     */
    public String getStringValue(int key, String defaultValue) {
        try {
            String keyStringValue = getStringResources(key);
            return mSharedPreferences.getString(keyStringValue, defaultValue);
        } catch (Exception e) {
            Timber.e(e);
        }
        return defaultValue;
    }

    /**
     * Unlike the getters, setters catch nothing: an unknown resource ID throws here.
     */
    public void putStringValue(int key, String value) {
        String keyStringValue = getStringResources(key);
        mSharedPreferences.edit().putString(keyStringValue, value).apply();
    }

    public boolean getBooleanValue(int key, boolean defaultValue) {
        try {
            String keyStringValue = getStringResources(key);
            return mSharedPreferences.getBoolean(keyStringValue, defaultValue);
        } catch (Exception e) {
            Timber.e(e);
        }
        return defaultValue;
    }

    public void putBooleanValue(int key, boolean value) {
        String keyStringValue = getStringResources(key);
        mSharedPreferences.edit().putBoolean(keyStringValue, value).apply();
    }

    public float getFloatValue(int key, float defaultValue) {
        try {
            String keyStringValue = getStringResources(key);
            return mSharedPreferences.getFloat(keyStringValue, defaultValue);
        } catch (Exception e) {
            Timber.e(e);
        }
        return defaultValue;
    }

    public void putFloatValue(int key, float value) {
        String keyStringValue = getStringResources(key);
        mSharedPreferences.edit().putFloat(keyStringValue, value).apply();
    }

    public int getIntValue(int key, int defaultValue) {
        try {
            String keyStringValue = getStringResources(key);
            return mSharedPreferences.getInt(keyStringValue, defaultValue);
        } catch (Exception e) {
            Timber.e(e);
        }
        return defaultValue;
    }

    public void putIntValue(int key, int value) {
        String keyStringValue = getStringResources(key);
        mSharedPreferences.edit().putInt(keyStringValue, value).apply();
    }

    public void clearValue(int key) {
        String keyStringValue = getStringResources(key);
        mSharedPreferences.edit().remove(keyStringValue).apply();
    }

    /**
     * Returns a new list each call, so callers may change it without touching the stored set; an
     * absent or empty set gives an empty list, in the set's iteration order.
     */
    public List<String> getStringListValue(int key) {
        try {
            String keyStringValue = getStringResources(key);
            Set<String> existingKeys = mSharedPreferences.getStringSet(keyStringValue, new ArraySet<>());
            if (CollectionUtils.isEmpty(existingKeys)) {
                return new ArrayList<>();
            }
            return new ArrayList<>(existingKeys);
        } catch (Exception e) {
            Timber.e(e);
        }
        return new ArrayList<>();
    }

    /**
     * A value already present is only logged; otherwise the whole set is rewritten as a fresh
     * HashSet built from the copied list, not the instance getStringSet returned.
     */
    public void addValueToStringSet(int key, String value) {
        try {
            List<String> existingKeyList = getStringListValue(key);
            if (existingKeyList.contains(value)) {
                Timber.i("String already exists");
                return;
            }
            existingKeyList.add(value);
            String keyStringValue = getStringResources(key);
            mSharedPreferences
                    .edit()
                    .putStringSet(keyStringValue, new HashSet<>(existingKeyList))
                    .apply();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * A value not present leaves the store untouched; unlike adding, failures here are not caught.
     */
    public void removeValueFromStringSet(int key, String value) {
        List<String> existingKeyList = getStringListValue(key);
        if (!existingKeyList.contains(value)) {
            return;
        }
        existingKeyList.remove(value);
        String keyStringValue = getStringResources(key);
        mSharedPreferences
                .edit()
                .putStringSet(keyStringValue, new HashSet<>(existingKeyList))
                .apply();
    }

    /**
     * Removes every key in this store, including ones not written through this class.
     */
    public void clearValues() {
        mSharedPreferences.edit().clear().apply();
    }

    /**
     * The key name is resolved once here, and the returned live data stays bound to that name.
     */
    public SharedPreferencesStringLiveData getStringLiveDate(int key, String defaultValue) {
        String keyStringValue = getStringResources(key);
        return new SharedPreferencesStringLiveData(mSharedPreferences, keyStringValue, defaultValue);
    }

    private String getStringResources(int key) {
        return mContext.getResources().getString(key);
    }

    /**
     * A padded, mixed-case ID such as " Squat " becomes "squat_" followed by the
     * key_countdown_enabled string, so IDs differing only in case or outer spaces share one entry;
     * blank IDs throw.
     */
    private String getCountdownPrefKey(String exerciseId) {
        if (Strings.isEmptyOrWhitespace(exerciseId)) {
            throw new IllegalArgumentException("Exercise ID not valid");
        }
        String key = String.format(
                "%s_%s",
                exerciseId.trim().toLowerCase(),
                getStringResources(R.string.key_countdown_enabled)
        );
        return key;
    }

    /**
     * Returns 0 when nothing is stored; a non-int value under the key is deleted and 0 returned,
     * while an invalid ID throws before the try and isn't caught.
     */
    public int getExerciseCountdownTimer(String exerciseId) {
        String uniqueExercisePrefKey = getCountdownPrefKey(exerciseId);
        try {
            return mSharedPreferences.getInt(uniqueExercisePrefKey, 0);
        } catch (Exception e) {
            mSharedPreferences.edit().remove(uniqueExercisePrefKey).apply();
        }
        return 0;
    }

    /**
     * Stores the seconds under the per-exercise key without checking their range.
     */
    public void setExerciseCountdownTimer(String exerciseId, int timeInSeconds) {
        String uniqueExercisePrefKey = getCountdownPrefKey(exerciseId);
        mSharedPreferences.edit().putInt(uniqueExercisePrefKey, timeInSeconds).apply();
    }
}
