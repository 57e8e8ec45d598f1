/*
 * Creates ExerciseSummaryViewModel instances from three providers: schedulers, the summary
 * repository and the user repository. Nothing is cached; every get() pulls one value from each
 * provider and builds a new view model. Whether the repositories are shared between view models
 * therefore depends only on what the providers return.
 */
package com.evrono.capture.presentation;

import com.evrono.capture.data.repository.ExerciseSummaryRepository;
import com.evrono.capture.data.repository.UserRepository;
import com.evrono.capture.util.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseSummaryViewModel_Factory implements Factory<ExerciseSummaryViewModel> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<ExerciseSummaryRepository> exerciseSummaryRepositoryProvider;

  /**
   * Supplies the repository the view model asks for the imperial-units flag.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public ExerciseSummaryViewModel_Factory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<ExerciseSummaryRepository> exerciseSummaryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.exerciseSummaryRepositoryProvider = exerciseSummaryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ExerciseSummaryViewModel get() {
    // The argument order must match the constructor: schedulers, then the summary repository, then
    // the user repository.
    return newInstance(schedulersFacadeProvider.get(), exerciseSummaryRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ExerciseSummaryViewModel_Factory create(
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<ExerciseSummaryRepository> exerciseSummaryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Static creation path, equivalent to the public constructor.
    return new ExerciseSummaryViewModel_Factory(schedulersFacadeProvider, exerciseSummaryRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Proxies {@link ExerciseSummaryViewModel#ExerciseSummaryViewModel(SchedulersFacade,
   * ExerciseSummaryRepository, UserRepository)}.
   */
  public static ExerciseSummaryViewModel newInstance(
      SchedulersFacade schedulersFacade, ExerciseSummaryRepository exerciseSummaryRepository,
      UserRepository userRepository) {
    // Direct construction without providers, for use where all three dependencies are already in
    // hand.
    return new ExerciseSummaryViewModel(schedulersFacade, exerciseSummaryRepository, userRepository);
  }
}
