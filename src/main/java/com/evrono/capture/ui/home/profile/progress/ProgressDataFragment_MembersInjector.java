/*
 * Injects dependencies into a ProgressDataFragment that already exists, such as one the system
 * recreated, by writing the scheduler facade and view-model factory through BaseFragment's
 * injector. This class declares no injection method of its own, so both values land in fields
 * inherited from the base fragment. The factory's get() does the same two writes right after it
 * constructs an instance.
 */
package com.evrono.capture.ui.home.profile.progress;

import com.evrono.capture.presentation.ViewModelFactory;
import com.evrono.capture.ui.base.BaseFragment_MembersInjector;
import com.evrono.capture.util.SchedulersFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgressDataFragment_MembersInjector implements MembersInjector<ProgressDataFragment> {
  private final Provider<SchedulersFacade> mSchedulersFacadeProvider;

  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public ProgressDataFragment_MembersInjector(
      Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.mSchedulersFacadeProvider = mSchedulersFacadeProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<ProgressDataFragment> create(
      Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    return new ProgressDataFragment_MembersInjector(mSchedulersFacadeProvider, mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProgressDataFragment instance) {
    // The two writes are independent, so their order does not matter, but both must finish before
    // the fragment uses either value.
    BaseFragment_MembersInjector.injectMSchedulersFacade(instance, mSchedulersFacadeProvider.get());
    BaseFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }
}
