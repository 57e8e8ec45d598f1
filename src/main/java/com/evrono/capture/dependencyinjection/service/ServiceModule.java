/*
 * Dagger module built around an Android Service instance; it keeps the service in a final field
 * and declares no provider methods.
 */
package com.evrono.capture.dependencyinjection.service;

import android.app.Service;

import dagger.Module;

/** Module for the {@link ServiceComponent} */
@Module
public class ServiceModule {

    private final Service mService;

    public ServiceModule(Service service) {
        this.mService = service;
    }
}
