/*
 * Supplies the system ConnectivityManager, looked up from the Application, and a
 * NetworkStateMonitor built on that manager. Both are ApplicationScope, so the single monitor
 * shares the single manager.
 */
package com.evrono.capture.dependencyinjection.application;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.evrono.capture.dependencyinjection.scope.ApplicationScope;
import com.evrono.capture.util.NetworkStateMonitor;

import dagger.Module;
import dagger.Provides;

@Module
public class NetworkModule {

    @ApplicationScope
    @Provides
    ConnectivityManager connectivityManager(Application application) {
        return (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @ApplicationScope
    @Provides
    NetworkStateMonitor networkStateMonitor(ConnectivityManager connectivityManager) {
        return new NetworkStateMonitor(connectivityManager);
    }

}
