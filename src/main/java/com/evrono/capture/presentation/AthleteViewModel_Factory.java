/*
 * Builds AthleteViewModel instances on demand from a schedulers provider and a repository
 * provider. Each get() asks both providers for a value and passes them to the constructor. Nothing
 * is cached here, so every call yields a new view model.
 */
package com.evrono.capture.presentation;

import com.evrono.capture.data.repository.AthleteRepository;
import com.evrono.capture.util.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AthleteViewModel_Factory implements Factory<AthleteViewModel> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<AthleteRepository> athleteRepositoryProvider;

  public AthleteViewModel_Factory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<AthleteRepository> athleteRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.athleteRepositoryProvider = athleteRepositoryProvider;
  }

  @Override
  public AthleteViewModel get() {
    // Java evaluates the arguments left to right, so schedulers are fetched before the repository
    // on every call.
    return newInstance(schedulersFacadeProvider.get(), athleteRepositoryProvider.get());
  }

  /**
   * Static route to a factory, equivalent to calling the constructor with the same providers.
   */
  public static AthleteViewModel_Factory create(
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<AthleteRepository> athleteRepositoryProvider) {
    return new AthleteViewModel_Factory(schedulersFacadeProvider, athleteRepositoryProvider);
  }

  /** Proxies {@link AthleteViewModel#AthleteViewModel(SchedulersFacade, AthleteRepository)}. */
  public static AthleteViewModel newInstance(
      SchedulersFacade schedulersFacade, AthleteRepository athleteRepository) {
    // Builds the view model directly from dependencies already in hand, bypassing the providers.
    return new AthleteViewModel(schedulersFacade, athleteRepository);
  }
}
