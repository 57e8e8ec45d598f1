/*
 * Builds SstProcessor instances for dependency injection. The three providers are stored when the
 * factory is made, and each get() call asks every provider for a value and passes them to
 * newInstance, which calls the SstProcessor constructor.
 */
package com.evrono.capture.signalprocessing.processor;

import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SstProcessor_Factory implements Factory<SstProcessor> {
  private final Provider<SensorDataRelay> sensorDataRelayProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  private final Provider<SensorSignalRepository> sensorSignalRepositoryProvider;

  /**
   * Providers are only stored here, and none is queried until get() runs.
   */
  public SstProcessor_Factory(Provider<SensorDataRelay> sensorDataRelayProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<SensorSignalRepository> sensorSignalRepositoryProvider) {
    this.sensorDataRelayProvider = sensorDataRelayProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.sensorSignalRepositoryProvider = sensorSignalRepositoryProvider;
  }

  @Override
  public SstProcessor get() {
    // A new SstProcessor is built on every call, since this factory keeps no instance.
    return newInstance(sensorDataRelayProvider.get(), sharedPreferencesUtilProvider.get(), sensorSignalRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor that does no null check, so a null provider only fails
   * once get() uses it.
   */
  public static SstProcessor_Factory create(Provider<SensorDataRelay> sensorDataRelayProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<SensorSignalRepository> sensorSignalRepositoryProvider) {
    return new SstProcessor_Factory(sensorDataRelayProvider, sharedPreferencesUtilProvider, sensorSignalRepositoryProvider);
  }

  /**
   * Takes the dependencies directly, with no providers, in the same order as the SstProcessor
   * constructor.
   */
  public static SstProcessor newInstance(SensorDataRelay sensorDataRelay,
      SharedPreferencesUtil sharedPreferencesUtil, SensorSignalRepository sensorSignalRepository) {
    return new SstProcessor(sensorDataRelay, sharedPreferencesUtil, sensorSignalRepository);
  }
}
