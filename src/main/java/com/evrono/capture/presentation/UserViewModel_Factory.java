/*
 * Dagger Factory that builds a UserViewModel from three providers for the scheduler facade,
 * authentication repository and user repository. get() resolves every provider on each call and
 * returns a new view model, and because the constructor starts the auth and user listeners, each
 * call opens new repository subscriptions. The static create and newInstance helpers build the
 * factory and the view model directly.
 */
package com.evrono.capture.presentation;

import com.evrono.capture.data.repository.AuthenticationRepository;
import com.evrono.capture.data.repository.UserRepository;
import com.evrono.capture.util.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<AuthenticationRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserViewModel_Factory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<AuthenticationRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Providers are read on each call rather than cached, so scoping of the dependencies is decided
   * by the providers themselves.
   */
  @Override
  public UserViewModel get() {
    return newInstance(schedulersFacadeProvider.get(), authRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static UserViewModel_Factory create(
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<AuthenticationRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserViewModel_Factory(schedulersFacadeProvider, authRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Argument order must match the UserViewModel constructor: schedulers, then authentication, then
   * user repository.
   */
  public static UserViewModel newInstance(SchedulersFacade schedulersFacade,
      AuthenticationRepository authenticationRepository, UserRepository userRepository) {
    return new UserViewModel(schedulersFacade, authenticationRepository, userRepository);
  }
}
