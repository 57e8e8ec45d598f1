/*
 * Delegates get() to ApplicationModule.sensorStatusRelay, holding nothing but the module. It
 * caches nothing, so each get() yields a newly built relay.
 */
package com.evrono.capture.dependencyinjection.application;

import com.evrono.capture.sensor.relay.SensorStatusRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_SensorStatusRelayFactory implements Factory<SensorStatusRelay> {
  private final ApplicationModule module;

  public ApplicationModule_SensorStatusRelayFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SensorStatusRelay get() {
    return sensorStatusRelay(module);
  }

  public static ApplicationModule_SensorStatusRelayFactory create(ApplicationModule module) {
    return new ApplicationModule_SensorStatusRelayFactory(module);
  }

  public static SensorStatusRelay sensorStatusRelay(ApplicationModule instance) {
    // A null from the module method turns into NullPointerException here instead of being handed
    // to the consumer.
    return Preconditions.checkNotNullFromProvides(instance.sensorStatusRelay());
  }
}
