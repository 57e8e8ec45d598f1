/*
 * Dagger Factory that builds a WellnessViewModel from providers for the scheduler facade and the
 * wellness repository. get() resolves both providers on each call and returns a new view model,
 * and the static create and newInstance helpers build the factory and the view model directly.
 */
package com.evrono.capture.presentation;

import com.evrono.capture.data.repository.WellnessRepository;
import com.evrono.capture.util.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WellnessViewModel_Factory implements Factory<WellnessViewModel> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<WellnessRepository> mWellnessRepositoryProvider;

  public WellnessViewModel_Factory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<WellnessRepository> mWellnessRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.mWellnessRepositoryProvider = mWellnessRepositoryProvider;
  }

  /**
   * Each call yields a distinct instance, so any read tasks tracked by one view model are not
   * shared with another.
   */
  @Override
  public WellnessViewModel get() {
    return newInstance(schedulersFacadeProvider.get(), mWellnessRepositoryProvider.get());
  }

  public static WellnessViewModel_Factory create(
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<WellnessRepository> mWellnessRepositoryProvider) {
    return new WellnessViewModel_Factory(schedulersFacadeProvider, mWellnessRepositoryProvider);
  }

  /**
   * Argument order must match the WellnessViewModel constructor: schedulers first, then the
   * repository.
   */
  public static WellnessViewModel newInstance(SchedulersFacade schedulersFacade,
      WellnessRepository wellnessRepository) {
    return new WellnessViewModel(schedulersFacade, wellnessRepository);
  }
}
