/*
 * Supplies MeasurementQueryViewModel instances to Dagger from a schedulers provider and a
 * measurement repository provider. Each get call reads both providers and hands the values to
 * newInstance, which invokes the package-private constructor.
 */
package com.evrono.capture.presentation;

import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.util.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasurementQueryViewModel_Factory implements Factory<MeasurementQueryViewModel> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  /**
   * Only stores the providers; no dependency is resolved here.
   */
  public MeasurementQueryViewModel_Factory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
  }

  @Override
  public MeasurementQueryViewModel get() {
    // Builds a new view model on every call; the factory keeps no instance.
    return newInstance(schedulersFacadeProvider.get(), measurementRepositoryProvider.get());
  }

  public static MeasurementQueryViewModel_Factory create(
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    return new MeasurementQueryViewModel_Factory(schedulersFacadeProvider, measurementRepositoryProvider);
  }

  /**
   * A static path for callers that already hold both dependencies.
   */
  public static MeasurementQueryViewModel newInstance(SchedulersFacade schedulersFacade,
      MeasurementRepository measurementRepository) {
    return new MeasurementQueryViewModel(schedulersFacade, measurementRepository);
  }
}
