/*
 * Creates ExerciseDetailsViewModel instances by pulling schedulers and an exercise repository from
 * their providers on each get() call. No instance is cached, so each call builds a fresh view
 * model with whatever the providers return at that moment.
 */
package com.evrono.capture.presentation;

import com.evrono.capture.data.repository.ExerciseRepository;
import com.evrono.capture.util.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseDetailsViewModel_Factory implements Factory<ExerciseDetailsViewModel> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<ExerciseRepository> mExerciseRepositoryProvider;

  public ExerciseDetailsViewModel_Factory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<ExerciseRepository> mExerciseRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.mExerciseRepositoryProvider = mExerciseRepositoryProvider;
  }

  @Override
  public ExerciseDetailsViewModel get() {
    // Both providers are queried on every call, schedulers first.
    return newInstance(
        schedulersFacadeProvider.get(), mExerciseRepositoryProvider.get());
  }

  public static ExerciseDetailsViewModel_Factory create(
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<ExerciseRepository> mExerciseRepositoryProvider) {
    // Static equivalent of the constructor, taking the same two providers.
    return new ExerciseDetailsViewModel_Factory(schedulersFacadeProvider, mExerciseRepositoryProvider);
  }

  /**
   * Proxies {@link ExerciseDetailsViewModel#ExerciseDetailsViewModel(SchedulersFacade,
   * ExerciseRepository)}.
   */
  public static ExerciseDetailsViewModel newInstance(
      SchedulersFacade schedulersFacade, ExerciseRepository exerciseRepository) {
    // Builds the view model directly from ready dependencies, skipping the providers.
    return new ExerciseDetailsViewModel(schedulersFacade, exerciseRepository);
  }
}
