/*
 * Builds a NordicsProcessor from three providers so a dependency injection graph can create it on
 * demand. Each get() reads every provider once and hands the values to newInstance, which calls
 * the constructor, so each call yields a new processor. create is the static way to wrap the
 * providers, and newInstance serves callers that already hold the values.
 */
package com.evrono.capture.signalprocessing.processor;

import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NordicsProcessor_Factory implements Factory<NordicsProcessor> {
  /**
   * Providers are stored instead of values, so construction is deferred until get() runs.
   */
  private final Provider<SensorDataRelay> sensorDataRelayProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  private final Provider<SensorSignalRepository> sensorSignalRepositoryProvider;

  public NordicsProcessor_Factory(Provider<SensorDataRelay> sensorDataRelayProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<SensorSignalRepository> sensorSignalRepositoryProvider) {
    this.sensorDataRelayProvider = sensorDataRelayProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.sensorSignalRepositoryProvider = sensorSignalRepositoryProvider;
  }

  @Override
  public NordicsProcessor get() {
    // Provider values are passed in constructor order: relay, preferences, repository.
    return newInstance(sensorDataRelayProvider.get(), sharedPreferencesUtilProvider.get(), sensorSignalRepositoryProvider.get());
  }

  public static NordicsProcessor_Factory create(Provider<SensorDataRelay> sensorDataRelayProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<SensorSignalRepository> sensorSignalRepositoryProvider) {
    return new NordicsProcessor_Factory(sensorDataRelayProvider, sharedPreferencesUtilProvider, sensorSignalRepositoryProvider);
  }

  public static NordicsProcessor newInstance(SensorDataRelay sensorDataRelay,
      SharedPreferencesUtil sharedPreferencesUtil, SensorSignalRepository sensorDataRepository) {
    return new NordicsProcessor(sensorDataRelay, sharedPreferencesUtil, sensorDataRepository);
  }
}
