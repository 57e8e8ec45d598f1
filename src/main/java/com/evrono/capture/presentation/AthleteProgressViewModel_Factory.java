/*
 * Builds AthleteProgressViewModel for Dagger from three providers, which lets code outside the
 * package reach the view model's package-private constructor. Each get() asks every provider
 * again, so the view model receives whatever instances the providers hand out at that moment.
 * create and newInstance are static entry points for building the factory or the view model
 * directly.
 */
package com.evrono.capture.presentation;

import com.evrono.capture.data.repository.ExerciseRepository;
import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.util.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AthleteProgressViewModel_Factory implements Factory<AthleteProgressViewModel> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<ExerciseRepository> exerciseRepositoryProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public AthleteProgressViewModel_Factory(
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<ExerciseRepository> exerciseRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.exerciseRepositoryProvider = exerciseRepositoryProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
  }

  /**
   * Arguments are fetched in constructor order: schedulers, exercise repository, measurement
   * repository.
   */
  @Override
  public AthleteProgressViewModel get() {
    return newInstance(
        schedulersFacadeProvider.get(),
        exerciseRepositoryProvider.get(),
        measurementRepositoryProvider.get());
  }

  public static AthleteProgressViewModel_Factory create(
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<ExerciseRepository> exerciseRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    return new AthleteProgressViewModel_Factory(schedulersFacadeProvider, exerciseRepositoryProvider, measurementRepositoryProvider);
  }

  public static AthleteProgressViewModel newInstance(SchedulersFacade schedulers,
      ExerciseRepository exerciseRepository, MeasurementRepository measurementRepository) {
    return new AthleteProgressViewModel(schedulers, exerciseRepository, measurementRepository);
  }
}
