/*
 * Delegates get() to ApplicationModule.sensorDataRelay and keeps only the module. It caches
 * nothing, so every get() creates another relay.
 */
package com.evrono.capture.dependencyinjection.application;

import com.evrono.capture.sensor.relay.SensorDataRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_SensorDataRelayFactory implements Factory<SensorDataRelay> {
  private final ApplicationModule module;

  public ApplicationModule_SensorDataRelayFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SensorDataRelay get() {
    return sensorDataRelay(module);
  }

  public static ApplicationModule_SensorDataRelayFactory create(ApplicationModule module) {
    return new ApplicationModule_SensorDataRelayFactory(module);
  }

  public static SensorDataRelay sensorDataRelay(ApplicationModule instance) {
    // Throws NullPointerException on a null from the module method rather than passing null on to
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.sensorDataRelay());
  }
}
