/*
 * Dagger Factory for RepBasedCaptureViewModel that holds one Provider per constructor argument. On
 * each get it pulls a value from every provider and passes them to the view model's
 * package-private constructor through newInstance. create wraps three providers into a factory,
 * and newInstance builds a view model straight from ready values without providers.
 */
package com.evrono.capture.ui.home.exercisecapture.repbased;

import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.signalprocessing.ProcessorFactory;
import com.evrono.capture.util.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepBasedCaptureViewModel_Factory implements Factory<RepBasedCaptureViewModel> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  private final Provider<ProcessorFactory> processorFactoryProvider;

  public RepBasedCaptureViewModel_Factory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<ProcessorFactory> processorFactoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.processorFactoryProvider = processorFactoryProvider;
  }

  @Override
  public RepBasedCaptureViewModel get() {
    return newInstance(
        schedulersFacadeProvider.get(),
        measurementRepositoryProvider.get(),
        processorFactoryProvider.get());
  }

  public static RepBasedCaptureViewModel_Factory create(
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<ProcessorFactory> processorFactoryProvider) {
    return new RepBasedCaptureViewModel_Factory(schedulersFacadeProvider,
        measurementRepositoryProvider, processorFactoryProvider);
  }

  /**
   * Sits in the same package as the view model so it can reach the constructor, which is not
   * public.
   */
  public static RepBasedCaptureViewModel newInstance(SchedulersFacade schedulersFacade,
      MeasurementRepository measurementRepository, ProcessorFactory processorFactory) {
    return new RepBasedCaptureViewModel(schedulersFacade, measurementRepository, processorFactory);
  }
}
