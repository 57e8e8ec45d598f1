/*
 * Fills the SchedulersFacade and ViewModelFactory fields of an already created
 * ProgressChartFragment. Each injectMembers call reads one value from each provider and hands the
 * assignment to BaseFragment_MembersInjector.
 */
package com.evrono.capture.ui.home.profile.progress;

import com.evrono.capture.presentation.ViewModelFactory;
import com.evrono.capture.ui.base.BaseFragment_MembersInjector;
import com.evrono.capture.util.SchedulersFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgressChartFragment_MembersInjector implements MembersInjector<ProgressChartFragment> {
  private final Provider<SchedulersFacade> mSchedulersFacadeProvider;

  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public ProgressChartFragment_MembersInjector(Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.mSchedulersFacadeProvider = mSchedulersFacadeProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<ProgressChartFragment> create(
      Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    return new ProgressChartFragment_MembersInjector(mSchedulersFacadeProvider, mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProgressChartFragment instance) {
    // Unlike the factory, this does not create the fragment, so it serves instances made
    // elsewhere; calling it again overwrites both fields with fresh provider values.
    BaseFragment_MembersInjector.injectMSchedulersFacade(instance, mSchedulersFacadeProvider.get());
    BaseFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }
}
