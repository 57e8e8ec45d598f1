/*
 * Supplies PersonalBestViewModel instances to Dagger. Each get call reads the schedulers, personal
 * best repository and user repository providers and builds a new view model through newInstance.
 */
package com.evrono.capture.presentation;

import com.evrono.capture.data.repository.PersonalBestRepository;
import com.evrono.capture.data.repository.UserRepository;
import com.evrono.capture.util.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalBestViewModel_Factory implements Factory<PersonalBestViewModel> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<PersonalBestRepository> personalBestRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The providers are kept as given; resolution waits until get is called.
   */
  public PersonalBestViewModel_Factory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<PersonalBestRepository> personalBestRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.personalBestRepositoryProvider = personalBestRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PersonalBestViewModel get() {
    // The personal best repository comes before the user repository, as in the constructor;
    // swapping them would not compile because the types differ.
    return newInstance(schedulersFacadeProvider.get(), personalBestRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static PersonalBestViewModel_Factory create(
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<PersonalBestRepository> personalBestRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PersonalBestViewModel_Factory(schedulersFacadeProvider, personalBestRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold the dependencies; it reaches the
   * package-private constructor from the same package.
   */
  public static PersonalBestViewModel newInstance(SchedulersFacade schedulersFacade,
      PersonalBestRepository personalBestRepository, UserRepository userRepository) {
    return new PersonalBestViewModel(schedulersFacade, personalBestRepository, userRepository);
  }
}
