/*
 * Supplies one application-scoped SharedPreferences file and a SharedPreferencesUtil built on top
 * of it. The util receives the same scoped preferences binding, so both read and write the same
 * file.
 */
package com.evrono.capture.dependencyinjection.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.evrono.capture.dependencyinjection.scope.ApplicationScope;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import dagger.Module;
import dagger.Provides;

@Module
public class SharedPreferencesModule {

    public static final String SHARED_PREF_NAME = "OutputSharedPreferences";

    @Provides
    @ApplicationScope
    SharedPreferences sharedPreferences(Application application) {
        // MODE_PRIVATE limits the file to this app; changing SHARED_PREF_NAME sends every reader
        // to a different, initially empty file.
        return application.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    @Provides
    @ApplicationScope
    SharedPreferencesUtil sharedPreferencesUtil(Application application, SharedPreferences sharedPreferences) {
        return new SharedPreferencesUtil(application, sharedPreferences);
    }
}
