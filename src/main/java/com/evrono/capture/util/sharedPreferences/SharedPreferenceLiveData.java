package com.evrono.capture.util.sharedPreferences;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

/**
 * Exposes one preference as LiveData. The preference is read again each time the LiveData becomes
 * active, and changes are followed only while it has active observers.
 */
public abstract class SharedPreferenceLiveData<T> extends LiveData<T> {

    final SharedPreferences sharedPrefs;
    private final String key;
    private final T defValue;

    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;

    public SharedPreferenceLiveData(SharedPreferences prefs, String key, T defValue) {
        this.sharedPrefs = prefs;
        this.key = key;
        this.defValue = defValue;
        this.preferenceChangeListener = (sharedPreferences, changedKey) -> {
            // The listener fires for every key in the file; only this key matters.
            if (key.equals(changedKey)) {
                setValue(getValueFromPreferences(key, defValue));
            }
        };
    }

    /**
     * Package-private, as the typed subclasses beside it override it without a modifier.
     */
    abstract T getValueFromPreferences(String key, T defValue);

    @Override
    protected void onActive() {
        super.onActive();
        setValue(getValueFromPreferences(key, defValue));
        sharedPrefs.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    @Override
    protected void onInactive() {
        // The field keeps the listener alive as long as this LiveData, so without this it would
        // keep updating the value with nobody observing.
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
        super.onInactive();
    }
}
