/*
 * Builds BalanceCapturePresenter objects for Dagger. The factory holds five providers and asks
 * each for a value on every get call. It passes the results, in a fixed order, through newInstance
 * to the presenter's constructor. create is a static wrapper around the constructor. newInstance
 * lets a caller that already has the five dependencies build a presenter without providers. Only
 * the provider references are kept between calls, so whether two presenters share a dependency
 * depends on how each provider is scoped.
 */
package com.evrono.capture.ui.home.exercisecapture.balance;

import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.sensor.relay.SensorDataRelay;
import com.evrono.capture.signalprocessing.ProcessorFactory;
import com.evrono.capture.util.SchedulersFacade;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalanceCapturePresenter_Factory implements Factory<BalanceCapturePresenter> {
  private final Provider<SharedPreferencesUtil> sharedPreferencesProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<SensorDataRelay> sensorDataRelayProvider;

  private final Provider<ProcessorFactory> processorFactoryProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  public BalanceCapturePresenter_Factory(Provider<SharedPreferencesUtil> sharedPreferencesProvider,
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

  @Override
  public BalanceCapturePresenter get() {
    // Every call asks all five providers again and builds a new presenter, so the factory itself
    // caches nothing.
    return newInstance(sharedPreferencesProvider.get(), schedulersFacadeProvider.get(), sensorDataRelayProvider.get(), processorFactoryProvider.get(), measurementRepositoryProvider.get());
  }

  public static BalanceCapturePresenter_Factory create(
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<SensorDataRelay> sensorDataRelayProvider,
      Provider<ProcessorFactory> processorFactoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    return new BalanceCapturePresenter_Factory(sharedPreferencesProvider, schedulersFacadeProvider, sensorDataRelayProvider, processorFactoryProvider, measurementRepositoryProvider);
  }

  public static BalanceCapturePresenter newInstance(SharedPreferencesUtil sharedPreferencesUtil,
      SchedulersFacade schedulersFacade, SensorDataRelay sensorDataRelay,
      ProcessorFactory processorFactory, MeasurementRepository measurementRepository) {
    // The argument order must match the presenter constructor: preferences, schedulers, sensor
    // relay, processor factory, repository.
    return new BalanceCapturePresenter(sharedPreferencesUtil, schedulersFacade, sensorDataRelay, processorFactory, measurementRepository);
  }
}
