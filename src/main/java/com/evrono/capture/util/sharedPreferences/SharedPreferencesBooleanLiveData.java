/*
 * Boolean form of the preference-backed live data, reading the stored value with the given default
 * used when the key is absent.
 */
package com.evrono.capture.util.sharedPreferences;

import android.content.SharedPreferences;

public class SharedPreferencesBooleanLiveData extends SharedPreferenceLiveData<Boolean>{

    public SharedPreferencesBooleanLiveData(SharedPreferences prefs, String preferenceName, Boolean defValue) {
        super(prefs, preferenceName, defValue);
    }

    @Override
    Boolean getValueFromPreferences(String key, Boolean defValue) {
        try {
            return sharedPrefs.getBoolean(key, defValue);
        } catch (Exception e) {
            // getBoolean throws when the key holds another type; deleting the entry makes this and
            // later reads fall back to the default.
            sharedPrefs.edit().remove(key).apply();
        }
        return defValue;
    }
}
