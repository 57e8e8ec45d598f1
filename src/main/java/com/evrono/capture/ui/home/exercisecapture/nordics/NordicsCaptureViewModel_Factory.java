/*
 * Creates NordicsCaptureViewModel instances for Dagger. get() takes one value from each of the
 * three providers, in the constructor's parameter order, and passes them to newInstance, which
 * calls the package-private constructor. create() only wraps the providers. Every get() call
 * builds a new view model, so sharing of the scheduler facade, repository or processor depends on
 * how those providers are scoped.
 */
package com.evrono.capture.ui.home.exercisecapture.nordics;

import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.signalprocessing.processor.NordicsProcessor;
import com.evrono.capture.util.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NordicsCaptureViewModel_Factory implements Factory<NordicsCaptureViewModel> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  private final Provider<NordicsProcessor> nordicsProcessorProvider;

  public NordicsCaptureViewModel_Factory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<NordicsProcessor> nordicsProcessorProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.nordicsProcessorProvider = nordicsProcessorProvider;
  }

  @Override
  public NordicsCaptureViewModel get() {
    return newInstance(schedulersFacadeProvider.get(), measurementRepositoryProvider.get(), nordicsProcessorProvider.get());
  }

  public static NordicsCaptureViewModel_Factory create(
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<NordicsProcessor> nordicsProcessorProvider) {
    return new NordicsCaptureViewModel_Factory(schedulersFacadeProvider, measurementRepositoryProvider, nordicsProcessorProvider);
  }

  // Sits in the view model's package, which is what lets it reach the package-private constructor.
  public static NordicsCaptureViewModel newInstance(SchedulersFacade schedulersFacade,
      MeasurementRepository measurementRepository, NordicsProcessor processor) {
    return new NordicsCaptureViewModel(schedulersFacade, measurementRepository, processor);
  }
}
