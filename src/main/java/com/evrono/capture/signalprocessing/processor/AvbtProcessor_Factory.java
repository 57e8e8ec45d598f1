/*
 * Builds AvbtProcessor instances from three providers, one for each constructor argument. Each get
 * call asks every provider for a value and constructs a new processor, so whether those arguments
 * are shared depends on how the providers are scoped. create wraps the providers into a factory,
 * and newInstance builds a processor directly from ready values.
 */
package com.evrono.capture.signalprocessing.processor;

import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvbtProcessor_Factory implements Factory<AvbtProcessor> {
  /**
   * Providers are stored as given and not called until get runs.
   */
  private final Provider<SensorDataRelay> sensorDataRelayProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  private final Provider<SensorSignalRepository> sensorSignalRepositoryProvider;

  public AvbtProcessor_Factory(Provider<SensorDataRelay> sensorDataRelayProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<SensorSignalRepository> sensorSignalRepositoryProvider) {
    this.sensorDataRelayProvider = sensorDataRelayProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.sensorSignalRepositoryProvider = sensorSignalRepositoryProvider;
  }

  @Override
  public AvbtProcessor get() {
    // Arguments are requested in constructor order: relay, then preferences, then repository.
    return newInstance(sensorDataRelayProvider.get(), sharedPreferencesUtilProvider.get(), sensorSignalRepositoryProvider.get());
  }

  public static AvbtProcessor_Factory create(
      Provider<SensorDataRelay> sensorDataRelayProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<SensorSignalRepository> sensorSignalRepositoryProvider) {
    return new AvbtProcessor_Factory(sensorDataRelayProvider, sharedPreferencesUtilProvider, sensorSignalRepositoryProvider);
  }

  public static AvbtProcessor newInstance(SensorDataRelay sensorDataRelay,
      SharedPreferencesUtil sharedPreferencesUtil, SensorSignalRepository sensorSignalRepository) {
    // Skips the providers entirely; callers pass arguments that are already built.
    return new AvbtProcessor(sensorDataRelay, sharedPreferencesUtil, sensorSignalRepository);
  }
}
