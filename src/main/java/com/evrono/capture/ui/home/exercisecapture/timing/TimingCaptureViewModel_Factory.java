/*
 * Dagger factory that builds the timing capture ViewModel from providers of its two constructor
 * dependencies. get() asks both providers for a value on every call and passes them to the
 * package-private constructor through newInstance.
 */
package com.evrono.capture.ui.home.exercisecapture.timing;

import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.util.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimingCaptureViewModel_Factory implements Factory<TimingCaptureViewModel> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  public TimingCaptureViewModel_Factory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
  }

  @Override
  public TimingCaptureViewModel get() {
    // Each call builds a new ViewModel; how the dependencies are reused is up to each provider.
    return newInstance(schedulersFacadeProvider.get(), measurementRepositoryProvider.get());
  }

  public static TimingCaptureViewModel_Factory create(
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    return new TimingCaptureViewModel_Factory(schedulersFacadeProvider, measurementRepositoryProvider);
  }

  public static TimingCaptureViewModel newInstance(SchedulersFacade schedulers,
      MeasurementRepository measurementRepository) {
    // Lives in the ViewModel's package, which is what lets it reach the package-private
    // constructor.
    return new TimingCaptureViewModel(schedulers, measurementRepository);
  }
}
