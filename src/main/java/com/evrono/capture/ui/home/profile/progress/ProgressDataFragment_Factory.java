/*
 * Builds fully injected ProgressDataFragment instances for Dagger. get() creates a bare fragment
 * and then fills its two fields, which it inherits from BaseFragment, with values from the
 * providers held here. A new provider value is fetched on each get(), so whoever supplies the
 * providers decides whether the scheduler facade and view-model factory are shared.
 */
package com.evrono.capture.ui.home.profile.progress;

import com.evrono.capture.presentation.ViewModelFactory;
import com.evrono.capture.ui.base.BaseFragment_MembersInjector;
import com.evrono.capture.util.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressDataFragment_Factory implements Factory<ProgressDataFragment> {
  private final Provider<SchedulersFacade> mSchedulersFacadeProvider;

  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public ProgressDataFragment_Factory(
      Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.mSchedulersFacadeProvider = mSchedulersFacadeProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  @Override
  public ProgressDataFragment get() {
    // newInstance() only runs the no-argument constructor, and injection follows it, so both
    // fields are still unset while the constructor runs.
    ProgressDataFragment instance = newInstance();
    BaseFragment_MembersInjector.injectMSchedulersFacade(instance, mSchedulersFacadeProvider.get());
    BaseFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    return instance;
  }

  public static ProgressDataFragment_Factory create(
      Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    return new ProgressDataFragment_Factory(mSchedulersFacadeProvider, mViewModelFactoryProvider);
  }

  public static ProgressDataFragment newInstance() {
    return new ProgressDataFragment();
  }
}
