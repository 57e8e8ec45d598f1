/*
 * Sets BaseFragment's two injected fields, the SchedulersFacade and the ViewModelFactory, from
 * providers. The static inject methods are public, so subclass injectors such as
 * AuthenticationFragment_MembersInjector reuse them for the inherited fields before setting their
 * own.
 */
package com.evrono.capture.ui.base;

import com.evrono.capture.presentation.ViewModelFactory;
import com.evrono.capture.util.SchedulersFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<SchedulersFacade> mSchedulersFacadeProvider;

  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public BaseFragment_MembersInjector(Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.mSchedulersFacadeProvider = mSchedulersFacadeProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    return new BaseFragment_MembersInjector(mSchedulersFacadeProvider, mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Each provider is queried once per call, in the order the fields are declared.
    injectMSchedulersFacade(instance, mSchedulersFacadeProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMSchedulersFacade(BaseFragment instance,
      SchedulersFacade mSchedulersFacade) {
    // Assigns the package-private field directly, so this class must share BaseFragment's package.
    instance.mSchedulersFacade = mSchedulersFacade;
  }

  public static void injectMViewModelFactory(BaseFragment instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
