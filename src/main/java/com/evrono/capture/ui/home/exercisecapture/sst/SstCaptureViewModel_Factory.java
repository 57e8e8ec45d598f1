/*
 * Dagger Factory for SstCaptureViewModel that stores a Provider for the schedulers, the repository
 * and the SST processor. Each get pulls one value from each provider and builds the view model
 * through newInstance. create is the static way to make the factory, and newInstance builds a view
 * model directly from values already at hand.
 */
package com.evrono.capture.ui.home.exercisecapture.sst;

import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.signalprocessing.processor.SstProcessor;
import com.evrono.capture.util.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SstCaptureViewModel_Factory implements Factory<SstCaptureViewModel> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  /**
   * Supplying the processor itself lets the view model keep it final, whereas the rep-based
   * factory supplies a ProcessorFactory and the processor is built per capture.
   */
  private final Provider<SstProcessor> processorProvider;

  public SstCaptureViewModel_Factory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<SstProcessor> processorProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.processorProvider = processorProvider;
  }

  @Override
  public SstCaptureViewModel get() {
    return newInstance(
        schedulersFacadeProvider.get(),
        measurementRepositoryProvider.get(),
        processorProvider.get());
  }

  public static SstCaptureViewModel_Factory create(
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<SstProcessor> processorProvider) {
    return new SstCaptureViewModel_Factory(schedulersFacadeProvider, measurementRepositoryProvider,
        processorProvider);
  }

  public static SstCaptureViewModel newInstance(SchedulersFacade schedulersFacade,
      MeasurementRepository measurementRepository, SstProcessor processor) {
    return new SstCaptureViewModel(schedulersFacade, measurementRepository, processor);
  }
}
