/*
 * Builds SensorStatusViewModel instances for Dagger. Each get reads the schedulers and sensor
 * status repository providers and passes them through newInstance to the public constructor.
 */
package com.evrono.capture.presentation;

import com.evrono.capture.data.repository.SensorStatusRepository;
import com.evrono.capture.util.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorStatusViewModel_Factory implements Factory<SensorStatusViewModel> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<SensorStatusRepository> sensorStatusRepositoryProvider;

  /**
   * Stores the providers only; nothing is resolved before get.
   */
  public SensorStatusViewModel_Factory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<SensorStatusRepository> sensorStatusRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.sensorStatusRepositoryProvider = sensorStatusRepositoryProvider;
  }

  @Override
  public SensorStatusViewModel get() {
    // Each call builds a new view model, which wraps the repository's relays anew.
    return newInstance(schedulersFacadeProvider.get(), sensorStatusRepositoryProvider.get());
  }

  public static SensorStatusViewModel_Factory create(
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<SensorStatusRepository> sensorStatusRepositoryProvider) {
    return new SensorStatusViewModel_Factory(schedulersFacadeProvider, sensorStatusRepositoryProvider);
  }

  /**
   * Direct construction when both dependencies are already available.
   */
  public static SensorStatusViewModel newInstance(SchedulersFacade schedulersFacade,
      SensorStatusRepository sensorStatusRepository) {
    return new SensorStatusViewModel(schedulersFacade, sensorStatusRepository);
  }
}
