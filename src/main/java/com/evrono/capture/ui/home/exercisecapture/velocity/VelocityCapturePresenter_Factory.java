/*
 * Dagger factory that builds VelocityCapturePresenter from five providers, one for each
 * constructor dependency. get() asks every provider for a value on each call and builds a fresh
 * presenter from them. create() is the static entry point for making the factory, and
 * newInstance() is the construction step that get() delegates to.
 */
package com.evrono.capture.ui.home.exercisecapture.velocity;

import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.ProcessorFactory;
import com.evrono.capture.util.SchedulersFacade;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VelocityCapturePresenter_Factory implements Factory<VelocityCapturePresenter> {
  /**
   * The providers are stored unresolved; each is queried only when get() runs.
   */
  private final Provider<SharedPreferencesUtil> sharedPreferencesProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<SensorDataRelay> sensorDataRelayProvider;

  private final Provider<ProcessorFactory> processorFactoryProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  public VelocityCapturePresenter_Factory(Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<SensorDataRelay> sensorDataRelayProvider,
      Provider<ProcessorFactory> processorFactoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.sensorDataRelayProvider = sensorDataRelayProvider;
    this.processorFactoryProvider = processorFactoryProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
  }

  /**
   * Each call creates a new presenter; this factory caches nothing, so any scoping depends on the
   * providers or on how the factory is wrapped.
   */
  @Override
  public VelocityCapturePresenter get() {
    // The providers are resolved in constructor parameter order, so changing the presenter's
    // constructor requires updating this call and newInstance together.
    return newInstance(sharedPreferencesProvider.get(), schedulersFacadeProvider.get(), sensorDataRelayProvider.get(), processorFactoryProvider.get(), measurementRepositoryProvider.get());
  }

  /**
   * Static factory method that only wraps the constructor with the same five providers.
   */
  public static VelocityCapturePresenter_Factory create(
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<SensorDataRelay> sensorDataRelayProvider,
      Provider<ProcessorFactory> processorFactoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    return new VelocityCapturePresenter_Factory(sharedPreferencesProvider, schedulersFacadeProvider, sensorDataRelayProvider, processorFactoryProvider, measurementRepositoryProvider);
  }

  /**
   * Builds the presenter directly from resolved dependencies, skipping the providers; get() uses
   * it after resolving each provider.
   */
  public static VelocityCapturePresenter newInstance(SharedPreferencesUtil sharedPreferencesUtil,
      SchedulersFacade schedulers, SensorDataRelay sensorDataRelay,
      ProcessorFactory processorFactory, MeasurementRepository measurementRepository) {
    return new VelocityCapturePresenter(sharedPreferencesUtil, schedulers, sensorDataRelay, processorFactory, measurementRepository);
  }
}
