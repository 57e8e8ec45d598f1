/*
 * Delegates get() to ApplicationModule.sensorBatteryRelay and holds only the module reference. It
 * caches nothing, so each get() asks the module for a new relay.
 */
package com.evrono.capture.dependencyinjection.application;

import com.evrono.capture.sensor.relay.SensorBatteryRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_SensorBatteryRelayFactory implements Factory<SensorBatteryRelay> {
  private final ApplicationModule module;

  public ApplicationModule_SensorBatteryRelayFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SensorBatteryRelay get() {
    return sensorBatteryRelay(module);
  }

  public static ApplicationModule_SensorBatteryRelayFactory create(ApplicationModule module) {
    return new ApplicationModule_SensorBatteryRelayFactory(module);
  }

  public static SensorBatteryRelay sensorBatteryRelay(ApplicationModule instance) {
    // Throws NullPointerException if the module method returns null, so a consumer never receives
    // a null relay.
    return Preconditions.checkNotNullFromProvides(instance.sensorBatteryRelay());
  }
}
