/*
 * Dagger factory for ProcessorFactory that keeps one provider per constructor dependency. Each
 * get() asks all three providers for their current instance and passes them to newInstance(), so
 * every call builds a new ProcessorFactory. Whether the relay, preferences and repository are
 * shared across calls depends on how their providers are scoped. create() only wraps the
 * providers, while newInstance() builds from objects that are already resolved.
 */
package com.evrono.capture.signalprocessing;

import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessorFactory_Factory implements Factory<ProcessorFactory> {
  private final Provider<SensorDataRelay> dataRelayProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesProvider;

  private final Provider<SensorSignalRepository> sensorSignalRepositoryProvider;

  public ProcessorFactory_Factory(Provider<SensorDataRelay> dataRelayProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<SensorSignalRepository> sensorSignalRepositoryProvider) {
    this.dataRelayProvider = dataRelayProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.sensorSignalRepositoryProvider = sensorSignalRepositoryProvider;
  }

  @Override
  public ProcessorFactory get() {
    // The arguments are resolved in constructor order: the data relay, then the preferences, then
    // the repository.
    return newInstance(dataRelayProvider.get(), sharedPreferencesProvider.get(), sensorSignalRepositoryProvider.get());
  }

  public static ProcessorFactory_Factory create(Provider<SensorDataRelay> dataRelayProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<SensorSignalRepository> sensorSignalRepositoryProvider) {
    return new ProcessorFactory_Factory(dataRelayProvider, sharedPreferencesProvider, sensorSignalRepositoryProvider);
  }

  public static ProcessorFactory newInstance(SensorDataRelay dataRelay,
      SharedPreferencesUtil sharedPreferences, SensorSignalRepository sensorSignalRepository) {
    return new ProcessorFactory(dataRelay, sharedPreferences, sensorSignalRepository);
  }
}
