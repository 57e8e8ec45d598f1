/*
 * Dagger factory that builds StandardCapturePresenter from five providers, one for each
 * constructor parameter. The providers are stored when the factory is created, and get() calls
 * each of them only when a presenter is requested. The static newInstance performs the actual
 * constructor call, so both the instance path and any caller that already holds the dependencies
 * create the object the same way.
 */
package com.evrono.capture.ui.home.exercisecapture.standard;

import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.ProcessorFactory;
import com.evrono.capture.util.SchedulersFacade;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope annotation carries no value, so this factory adds no caching of its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StandardCapturePresenter_Factory implements Factory<StandardCapturePresenter> {
  private final Provider<SharedPreferencesUtil> sharedPreferencesProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<SensorDataRelay> sensorDataRelayProvider;

  private final Provider<ProcessorFactory> processorFactoryProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  // Parameter order matches the presenter's constructor, and create and newInstance repeat that
  // order; adding a dependency means changing all three together.
  public StandardCapturePresenter_Factory(Provider<SharedPreferencesUtil> sharedPreferencesProvider,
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

  // Every call asks each provider again and then constructs a new presenter, so two calls give two
  // separate instances unless a caller caches the result.
  @Override
  public StandardCapturePresenter get() {
    return newInstance(sharedPreferencesProvider.get(), schedulersFacadeProvider.get(), sensorDataRelayProvider.get(), processorFactoryProvider.get(), measurementRepositoryProvider.get());
  }

  public static StandardCapturePresenter_Factory create(
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<SensorDataRelay> sensorDataRelayProvider,
      Provider<ProcessorFactory> processorFactoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    return new StandardCapturePresenter_Factory(sharedPreferencesProvider, schedulersFacadeProvider, sensorDataRelayProvider, processorFactoryProvider, measurementRepositoryProvider);
  }

  // Used by get() and usable on its own with ready values, bypassing the providers.
  public static StandardCapturePresenter newInstance(
      SharedPreferencesUtil sharedPreferencesUtil, SchedulersFacade schedulersFacade,
      SensorDataRelay sensorDataRelay, ProcessorFactory processorFactory,
      MeasurementRepository measurementRepository) {
    return new StandardCapturePresenter(sharedPreferencesUtil, schedulersFacade, sensorDataRelay, processorFactory, measurementRepository);
  }
}
