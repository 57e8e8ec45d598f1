/*
 * Fills CaptureFragment's injected fields for Dagger. injectMembers first sets the two fields of
 * the base fragment through BaseFragment_MembersInjector, then this class's own schedulersFacade.
 * Two separate SchedulersFacade providers are held, one for each field, and each field is filled
 * from its own provider call.
 */
package com.evrono.capture.ui.home.exercisecapture.base;

import com.evrono.capture.presentation.ViewModelFactory;
import com.evrono.capture.ui.base.BaseFragment_MembersInjector;
import com.evrono.capture.util.SchedulersFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaptureFragment_MembersInjector implements MembersInjector<CaptureFragment> {
  private final Provider<SchedulersFacade> mSchedulersFacadeProvider;

  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public CaptureFragment_MembersInjector(Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.mSchedulersFacadeProvider = mSchedulersFacadeProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  public static MembersInjector<CaptureFragment> create(
      Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new CaptureFragment_MembersInjector(mSchedulersFacadeProvider, mViewModelFactoryProvider, schedulersFacadeProvider);
  }

  @Override
  public void injectMembers(CaptureFragment instance) {
    BaseFragment_MembersInjector.injectMSchedulersFacade(instance, mSchedulersFacadeProvider.get());
    BaseFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectSchedulersFacade(instance, schedulersFacadeProvider.get());
  }

  public static void injectSchedulersFacade(CaptureFragment instance,
      SchedulersFacade schedulersFacade) {
    // Writes the package-visible field directly. It must be set before configureShimmer
    // subscribes, because that method takes its io and ui schedulers from this field.
    instance.schedulersFacade = schedulersFacade;
  }
}
