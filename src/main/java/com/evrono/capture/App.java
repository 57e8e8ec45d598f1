package com.evrono.capture;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.evrono.capture.dependencyinjection.application.ApplicationComponent;
import com.evrono.capture.dependencyinjection.application.ApplicationModule;
import com.evrono.capture.dependencyinjection.application.DaggerApplicationComponent;
import com.evrono.capture.util.logging.DebugTree;
import com.evrono.capture.util.logging.ReleaseTree;

import timber.log.Timber;

/**
 * Application class named in the manifest. Owns the root Dagger component that activities,
 * fragments and the sensor service reach through getApplicationComponent().
 */
public class App extends Application {

    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        mApplicationComponent.inject(this);

        // Debuggable builds log to logcat; release builds only report errors to Crashlytics
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        Timber.plant(debuggable ? new DebugTree() : new ReleaseTree());
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }
}
