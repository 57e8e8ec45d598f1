/*
 * Builds LeaderboardViewModel instances for Dagger from four providers, one for each constructor
 * argument. create wraps the providers in a factory. get asks every provider for a value on each
 * call and passes the values to newInstance, which calls the package-private constructor. Whether
 * two view models share a repository therefore depends on how each provider is bound.
 */
package com.evrono.capture.presentation;

import com.evrono.capture.data.repository.AthleteRepository;
import com.evrono.capture.data.repository.ExerciseRepository;
import com.evrono.capture.data.repository.MeasurementRepository;
import com.evrono.capture.util.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardViewModel_Factory implements Factory<LeaderboardViewModel> {
  /**
   * The providers are stored rather than their values, so nothing is resolved until get runs.
   */
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<AthleteRepository> athleteRepositoryProvider;

  private final Provider<ExerciseRepository> exerciseRepositoryProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  public LeaderboardViewModel_Factory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<AthleteRepository> athleteRepositoryProvider,
      Provider<ExerciseRepository> exerciseRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.athleteRepositoryProvider = athleteRepositoryProvider;
    this.exerciseRepositoryProvider = exerciseRepositoryProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
  }

  @Override
  public LeaderboardViewModel get() {
    // The argument order must match the constructor: schedulers, athletes, exercises, then
    // measurements.
    return newInstance(schedulersFacadeProvider.get(), athleteRepositoryProvider.get(), exerciseRepositoryProvider.get(), measurementRepositoryProvider.get());
  }

  public static LeaderboardViewModel_Factory create(
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<AthleteRepository> athleteRepositoryProvider,
      Provider<ExerciseRepository> exerciseRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    return new LeaderboardViewModel_Factory(schedulersFacadeProvider, athleteRepositoryProvider, exerciseRepositoryProvider, measurementRepositoryProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a view model without providers; nothing
   * is cached.
   */
  public static LeaderboardViewModel newInstance(SchedulersFacade schedulersFacade,
      AthleteRepository athleteRepository, ExerciseRepository exerciseRepository,
      MeasurementRepository measurementRepository) {
    return new LeaderboardViewModel(schedulersFacade, athleteRepository, exerciseRepository, measurementRepository);
  }
}
