/*
 * Builds AvbtCaptureViewModel instances for Dagger from three providers. Each get() call pulls one
 * value from each provider and passes them to the constructor through newInstance. create wraps a
 * set of providers into a factory, while newInstance lets a caller that already holds the three
 * dependencies build a view model directly.
 */
package com.evrono.capture.ui.home.exercisecapture.avbt;

import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.signalprocessing.processor.AvbtProcessor;
import com.evrono.capture.util.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvbtCaptureViewModel_Factory implements Factory<AvbtCaptureViewModel> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  private final Provider<AvbtProcessor> processorProvider;

  public AvbtCaptureViewModel_Factory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<AvbtProcessor> processorProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.processorProvider = processorProvider;
  }

  @Override
  public AvbtCaptureViewModel get() {
    // Every provider is asked anew on each call, so whether instances are shared depends on how
    // the providers are scoped, not on this factory; the arguments keep the constructor's order.
    return newInstance(schedulersFacadeProvider.get(), measurementRepositoryProvider.get(), processorProvider.get());
  }

  public static AvbtCaptureViewModel_Factory create(
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<AvbtProcessor> processorProvider) {
    return new AvbtCaptureViewModel_Factory(schedulersFacadeProvider, measurementRepositoryProvider, processorProvider);
  }

  public static AvbtCaptureViewModel newInstance(SchedulersFacade schedulersFacade,
      MeasurementRepository measurementRepository, AvbtProcessor processor) {
    return new AvbtCaptureViewModel(schedulersFacade, measurementRepository, processor);
  }
}
