/*
 * Builds MeasurementViewModel instances for Dagger from providers of the schedulers, the
 * measurement repository and the sensor signal repository. get reads all three providers on every
 * call and passes the values through newInstance to the package-private constructor. The factory
 * holds no view model itself.
 */
package com.evrono.capture.presentation;

import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.data.repository.SensorSignalRepository;
import com.evrono.capture.util.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasurementViewModel_Factory implements Factory<MeasurementViewModel> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  private final Provider<SensorSignalRepository> sensorSignalRepositoryProvider;

  /**
   * Keeps the providers unresolved until get is called.
   */
  public MeasurementViewModel_Factory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<SensorSignalRepository> sensorSignalRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.sensorSignalRepositoryProvider = sensorSignalRepositoryProvider;
  }

  @Override
  public MeasurementViewModel get() {
    // The order matches the constructor: schedulers, measurements, then sensor signals.
    return newInstance(schedulersFacadeProvider.get(), measurementRepositoryProvider.get(), sensorSignalRepositoryProvider.get());
  }

  public static MeasurementViewModel_Factory create(
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<SensorSignalRepository> sensorSignalRepositoryProvider) {
    return new MeasurementViewModel_Factory(schedulersFacadeProvider, measurementRepositoryProvider, sensorSignalRepositoryProvider);
  }

  /**
   * Usable without providers when the three dependencies are already at hand; each call makes a
   * new view model.
   */
  public static MeasurementViewModel newInstance(SchedulersFacade schedulersFacade,
      MeasurementRepository measurementRepository,
      SensorSignalRepository sensorSignalRepository) {
    return new MeasurementViewModel(schedulersFacade, measurementRepository, sensorSignalRepository);
  }
}
