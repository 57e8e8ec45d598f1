/*
 * Supplies application-wide objects: the Application given to the constructor, a SchedulersFacade,
 * three sensor relays, a FileManager and an analytics client. It also pulls in shared-preference,
 * network and Firebase bindings through includes. Every provider here is ApplicationScope, so
 * within one ApplicationComponent each type is created once and all consumers share the same relay
 * instances. FileManager and AmplitudeClient take the Application from the application() binding.
 */
package com.evrono.capture.dependencyinjection.application;

import android.app.Application;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.evrono.capture.R;
import com.evrono.capture.dependencyinjection.scope.ApplicationScope;
import com.evrono.capture.sensor.relay.SensorBatteryRelay;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.sensor.relay.SensorStatusRelay;
import com.evrono.capture.signalprocessing.FileManager;
import com.evrono.capture.util.SchedulersFacade;

import dagger.Module;
import dagger.Provides;

/**
 * Modules allow for control of dependencies so you can split up things based on responsibility
 * This module handles applicationwide scoped dependencies
 */
@Module(includes = {SharedPreferencesModule.class, NetworkModule.class, FirebaseModule.class})
public class ApplicationModule {
    // Only source of the Application binding, so the component can be built only from a module
    // instance created with the running Application.
    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @ApplicationScope
    @Provides
    Application application() {
        return mApplication;
    }

    @ApplicationScope
    @Provides
    SchedulersFacade schedulersFacade() {
        return new SchedulersFacade();
    }

    @ApplicationScope
    @Provides
    SensorDataRelay sensorDataRelay() {
        return new SensorDataRelay();
    }

    @ApplicationScope
    @Provides
    SensorStatusRelay sensorStatusRelay() {
        return new SensorStatusRelay();
    }

    @ApplicationScope
    @Provides
    SensorBatteryRelay sensorBatteryRelay() {
        return new SensorBatteryRelay();
    }

    @ApplicationScope
    @Provides
    FileManager fileWriter(Application application) {
        return new FileManager(application);
    }

    @ApplicationScope
    @Provides
    AmplitudeClient amplitudeClient(Application application) {
        // The calls chain because each returns the client. The key is read from string resources
        // through the application context before initialize runs.
        return Amplitude.getInstance().
                initialize(application,
                        application.
                                getApplicationContext().
                                getString(R.string.amplitude_api_key)).
                enableCoppaControl();
    }

}
