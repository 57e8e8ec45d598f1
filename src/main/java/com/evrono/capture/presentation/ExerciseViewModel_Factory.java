/*
 * Creates ExerciseViewModel instances from three providers: schedulers, the exercise repository
 * and the user repository. Every get() pulls a value from each provider and passes them to the
 * constructor. No view model is cached, so each call yields a new one.
 */
package com.evrono.capture.presentation;

import com.evrono.capture.data.repository.ExerciseRepository;
import com.evrono.capture.data.repository.UserRepository;
import com.evrono.capture.util.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseViewModel_Factory implements Factory<ExerciseViewModel> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<ExerciseRepository> mExerciseRepositoryProvider;

  /**
   * Supplies the repository that the view model uses for favourite changes.
   */
  private final Provider<UserRepository> mUserRepositoryProvider;

  public ExerciseViewModel_Factory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<ExerciseRepository> mExerciseRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.mExerciseRepositoryProvider = mExerciseRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public ExerciseViewModel get() {
    // The arguments are fetched left to right, matching the constructor's parameter order.
    return newInstance(
        schedulersFacadeProvider.get(),
        mExerciseRepositoryProvider.get(),
        mUserRepositoryProvider.get());
  }

  public static ExerciseViewModel_Factory create(
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<ExerciseRepository> mExerciseRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    // Static equivalent of the constructor, taking the same three providers.
    return new ExerciseViewModel_Factory(
        schedulersFacadeProvider, mExerciseRepositoryProvider, mUserRepositoryProvider);
  }

  /**
   * Proxies {@link ExerciseViewModel#ExerciseViewModel(SchedulersFacade, ExerciseRepository,
   * UserRepository)}.
   */
  public static ExerciseViewModel newInstance(
      SchedulersFacade schedulersFacade,
      ExerciseRepository exerciseRepository,
      UserRepository userRepository) {
    // Direct construction from ready dependencies, bypassing the providers.
    return new ExerciseViewModel(schedulersFacade, exerciseRepository, userRepository);
  }
}
