/*
 * Dagger members injector for CaptureMvpFragment. injectMembers takes one value from each of three
 * providers: the first two go through BaseFragment_MembersInjector into base-class fields, and the
 * third is assigned directly to this class's schedulersFacade field.
 */
package com.evrono.capture.ui.home.exercisecapture.base;

import com.evrono.capture.presentation.ViewModelFactory;
import com.evrono.capture.ui.base.BaseFragment_MembersInjector;
import com.evrono.capture.util.SchedulersFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaptureMvpFragment_MembersInjector implements MembersInjector<CaptureMvpFragment> {
  /**
   * Two separate SchedulersFacade providers exist because the base class and this class each
   * declare their own injected field.
   */
  private final Provider<SchedulersFacade> mSchedulersFacadeProvider;

  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public CaptureMvpFragment_MembersInjector(
      Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.mSchedulersFacadeProvider = mSchedulersFacadeProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  public static MembersInjector<CaptureMvpFragment> create(
      Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new CaptureMvpFragment_MembersInjector(mSchedulersFacadeProvider, mViewModelFactoryProvider, schedulersFacadeProvider);
  }

  @Override
  public void injectMembers(CaptureMvpFragment instance) {
    // Base-class fields are filled first, then this class's field, with a fresh get() on each
    // provider per injection.
    BaseFragment_MembersInjector.injectMSchedulersFacade(instance, mSchedulersFacadeProvider.get());
    BaseFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectSchedulersFacade(instance, schedulersFacadeProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works because this class shares the
   * fragment's package.
   */
  public static void injectSchedulersFacade(CaptureMvpFragment instance,
      SchedulersFacade schedulersFacade) {
    instance.schedulersFacade = schedulersFacade;
  }
}
