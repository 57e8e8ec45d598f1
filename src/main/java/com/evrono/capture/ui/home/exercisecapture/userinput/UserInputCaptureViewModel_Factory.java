/*
 * Supplies UserInputCaptureViewModel instances to the Dagger graph by taking a scheduler facade
 * and a measurement repository from their providers and passing them to the constructor.
 */
package com.evrono.capture.ui.home.exercisecapture.userinput;

import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.util.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInputCaptureViewModel_Factory implements Factory<UserInputCaptureViewModel> {
  /**
   * Providers are kept rather than their values, so the dependencies are resolved only when get
   * runs.
   */
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  public UserInputCaptureViewModel_Factory(
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
  }

  @Override
  public UserInputCaptureViewModel get() {
    // Each call asks both providers again and builds a new view model; whether the dependencies
    // are shared depends on how the providers are scoped.
    return newInstance(schedulersFacadeProvider.get(), measurementRepositoryProvider.get());
  }

  public static UserInputCaptureViewModel_Factory create(
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    return new UserInputCaptureViewModel_Factory(schedulersFacadeProvider, measurementRepositoryProvider);
  }

  public static UserInputCaptureViewModel newInstance(SchedulersFacade schedulersFacade,
      MeasurementRepository measurementRepository) {
    // Calls the package-private constructor directly, which is possible because this class is in
    // the same package.
    return new UserInputCaptureViewModel(schedulersFacade, measurementRepository);
  }
}
