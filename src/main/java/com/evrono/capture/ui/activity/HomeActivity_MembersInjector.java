/*
 * Fills the activity's two injected fields from Dagger providers. injectMembers takes a value from
 * each provider on every call and assigns it straight to the package-private fields, and the
 * static inject methods let a caller set either field alone without a provider.
 */
package com.evrono.capture.ui.activity;

import com.evrono.capture.presentation.ViewModelFactory;
import com.evrono.capture.util.SchedulersFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<SchedulersFacade> mSchedulersFacadeProvider;

  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public HomeActivity_MembersInjector(Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.mSchedulersFacadeProvider = mSchedulersFacadeProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    return new HomeActivity_MembersInjector(mSchedulersFacadeProvider, mViewModelFactoryProvider);
  }

  /**
   * Both providers are queried on each call, so whether the activity gets shared or new instances
   * depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    injectMSchedulersFacade(instance, mSchedulersFacadeProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMSchedulersFacade(HomeActivity instance,
      SchedulersFacade mSchedulersFacade) {
    instance.mSchedulersFacade = mSchedulersFacade;
  }

  public static void injectMViewModelFactory(HomeActivity instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
