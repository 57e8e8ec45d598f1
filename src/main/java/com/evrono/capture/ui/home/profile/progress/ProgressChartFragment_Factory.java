/*
 * Builds ProgressChartFragment instances for dependency injection. get creates the fragment
 * through its no-argument constructor and then passes it the SchedulersFacade and ViewModelFactory
 * from the two providers through BaseFragment_MembersInjector.
 */
package com.evrono.capture.ui.home.profile.progress;

import com.evrono.capture.presentation.ViewModelFactory;
import com.evrono.capture.ui.base.BaseFragment_MembersInjector;
import com.evrono.capture.util.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressChartFragment_Factory implements Factory<ProgressChartFragment> {
  private final Provider<SchedulersFacade> mSchedulersFacadeProvider;

  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public ProgressChartFragment_Factory(Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.mSchedulersFacadeProvider = mSchedulersFacadeProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  @Override
  public ProgressChartFragment get() {
    // Each call creates a new fragment and asks each provider once, so the providers' scoping
    // decides whether those dependencies are shared.
    ProgressChartFragment instance = newInstance();
    BaseFragment_MembersInjector.injectMSchedulersFacade(instance, mSchedulersFacadeProvider.get());
    BaseFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    return instance;
  }

  public static ProgressChartFragment_Factory create(
      Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    return new ProgressChartFragment_Factory(mSchedulersFacadeProvider, mViewModelFactoryProvider);
  }

  /**
   * Creates the fragment without filling the two injected fields.
   */
  public static ProgressChartFragment newInstance() {
    return new ProgressChartFragment();
  }
}
