/*
 * Supplies SensorStatusRepository instances through Dagger's Factory interface, holding one
 * Provider for each constructor argument. Each get() call asks all three providers for a value and
 * hands them, in constructor order, to newInstance, which calls the repository constructor
 * directly. create wraps an existing set of providers in a new factory. Callers that already hold
 * the three dependencies can call newInstance and skip the providers altogether.
 */
package com.evrono.capture.data.repository;

import com.evrono.capture.sensor.relay.SensorBatteryRelay;
import com.evrono.capture.sensor.relay.SensorStatusRelay;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorStatusRepository_Factory implements Factory<SensorStatusRepository> {
  private final Provider<SharedPreferencesUtil> sharedPreferencesProvider;

  private final Provider<SensorBatteryRelay> mBatteryRelayProvider;

  private final Provider<SensorStatusRelay> mStatusRelayProvider;

  public SensorStatusRepository_Factory(
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<SensorBatteryRelay> mBatteryRelayProvider,
      Provider<SensorStatusRelay> mStatusRelayProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.mBatteryRelayProvider = mBatteryRelayProvider;
    this.mStatusRelayProvider = mStatusRelayProvider;
  }

  @Override
  public SensorStatusRepository get() {
    // Every call builds a new repository. Whether the preferences utility and the relays are
    // shared between repositories depends only on how each provider is scoped.
    return newInstance(sharedPreferencesProvider.get(), mBatteryRelayProvider.get(), mStatusRelayProvider.get());
  }

  public static SensorStatusRepository_Factory create(
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<SensorBatteryRelay> mBatteryRelayProvider,
      Provider<SensorStatusRelay> mStatusRelayProvider) {
    return new SensorStatusRepository_Factory(sharedPreferencesProvider, mBatteryRelayProvider, mStatusRelayProvider);
  }

  public static SensorStatusRepository newInstance(SharedPreferencesUtil sharedPreferencesUtil,
      SensorBatteryRelay mBatteryRelay, SensorStatusRelay mStatusRelay) {
    return new SensorStatusRepository(sharedPreferencesUtil, mBatteryRelay, mStatusRelay);
  }
}
