/*
 * Builds a NordicsCaptureFragment for Dagger and fills its injected fields from three providers.
 * get() creates the fragment with its no-argument constructor. It then hands the base fragment's
 * scheduler facade and view-model factory, and the capture fragment's scheduler facade, to the
 * member injectors in that order before returning the fragment. Each call to get() asks every
 * provider again, so whether instances are shared depends on the providers given to create() or
 * the constructor.
 */
package com.evrono.capture.ui.home.exercisecapture.nordics;

import com.evrono.capture.presentation.ViewModelFactory;
import com.evrono.capture.ui.base.BaseFragment_MembersInjector;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureFragment_MembersInjector;
import com.evrono.capture.util.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NordicsCaptureFragment_Factory implements Factory<NordicsCaptureFragment> {
  // Two providers of the same SchedulersFacade type are kept apart: this one feeds the base
  // fragment's field, the third one feeds the capture fragment's field.
  private final Provider<SchedulersFacade> mSchedulersFacadeProvider;

  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public NordicsCaptureFragment_Factory(Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.mSchedulersFacadeProvider = mSchedulersFacadeProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public NordicsCaptureFragment get() {
    // Fields are set only after construction, so the fragment's constructor cannot rely on any of
    // them.
    NordicsCaptureFragment instance = newInstance();
    BaseFragment_MembersInjector.injectMSchedulersFacade(instance, mSchedulersFacadeProvider.get());
    BaseFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    CaptureFragment_MembersInjector.injectSchedulersFacade(instance, schedulersFacadeProvider.get());
    return instance;
  }

  public static NordicsCaptureFragment_Factory create(
      Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new NordicsCaptureFragment_Factory(mSchedulersFacadeProvider, mViewModelFactoryProvider, schedulersFacadeProvider);
  }

  public static NordicsCaptureFragment newInstance() {
    return new NordicsCaptureFragment();
  }
}
