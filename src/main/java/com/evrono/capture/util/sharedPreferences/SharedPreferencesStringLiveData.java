/*
 * String form of the preference-backed live data, reading the stored value with the given default
 * used when the key is absent.
 */
package com.evrono.capture.util.sharedPreferences;

import android.content.SharedPreferences;

public class SharedPreferencesStringLiveData extends SharedPreferenceLiveData<String>{

    public SharedPreferencesStringLiveData(SharedPreferences prefs, String preferenceName, String defValue) {
        super(prefs, preferenceName, defValue);
    }

    @Override
    String getValueFromPreferences(String key, String defValue) {
        try{
            return sharedPrefs.getString(key, defValue);
        }catch (Exception e){
            // getString throws when the key holds another type; removing the entry lets this and
            // later reads return the default.
            sharedPrefs.edit().remove(key).apply();
        }
        return defValue;
    }
}
