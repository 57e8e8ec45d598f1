/*
 * Fills the dependencies of a NordicsCaptureFragment that something else has already constructed.
 * injectMembers pulls one value from each of the three providers on every call and passes them to
 * the base and capture fragment injectors, base fields first. These are the same three steps the
 * fragment factory's get() takes after building the fragment.
 */
package com.evrono.capture.ui.home.exercisecapture.nordics;

import com.evrono.capture.presentation.ViewModelFactory;
import com.evrono.capture.ui.base.BaseFragment_MembersInjector;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureFragment_MembersInjector;
import com.evrono.capture.util.SchedulersFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NordicsCaptureFragment_MembersInjector implements MembersInjector<NordicsCaptureFragment> {
  private final Provider<SchedulersFacade> mSchedulersFacadeProvider;

  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public NordicsCaptureFragment_MembersInjector(Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.mSchedulersFacadeProvider = mSchedulersFacadeProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  public static MembersInjector<NordicsCaptureFragment> create(
      Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new NordicsCaptureFragment_MembersInjector(mSchedulersFacadeProvider, mViewModelFactoryProvider, schedulersFacadeProvider);
  }

  // Calling this twice on one fragment overwrites its fields with whatever the providers return on
  // the second call.
  @Override
  public void injectMembers(NordicsCaptureFragment instance) {
    BaseFragment_MembersInjector.injectMSchedulersFacade(instance, mSchedulersFacadeProvider.get());
    BaseFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    CaptureFragment_MembersInjector.injectSchedulersFacade(instance, schedulersFacadeProvider.get());
  }
}
