/*
 * Fills the injected fields of a velocity capture fragment from four providers: the base
 * fragment's schedulers and view-model factory, the capture base class's schedulers, and the
 * presenter. The providers are stored at construction and queried only in injectMembers, so every
 * injection call asks each provider for a value again.
 */
package com.evrono.capture.ui.home.exercisecapture.velocity;

import com.evrono.capture.presentation.ViewModelFactory;
import com.evrono.capture.ui.base.BaseFragment_MembersInjector;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureMvpFragment_MembersInjector;
import com.evrono.capture.util.SchedulersFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VelocityCaptureFragment_MembersInjector implements MembersInjector<VelocityCaptureFragment> {
  private final Provider<SchedulersFacade> mSchedulersFacadeProvider;

  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  /**
   * A second SchedulersFacade provider, separate from mSchedulersFacadeProvider, which feeds the
   * field declared on the capture base class.
   */
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<VelocityCaptureContract.Presenter> mPresenterProvider;

  public VelocityCaptureFragment_MembersInjector(
      Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<VelocityCaptureContract.Presenter> mPresenterProvider) {
    this.mSchedulersFacadeProvider = mSchedulersFacadeProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VelocityCaptureFragment> create(
      Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<VelocityCaptureContract.Presenter> mPresenterProvider) {
    return new VelocityCaptureFragment_MembersInjector(mSchedulersFacadeProvider, mViewModelFactoryProvider, schedulersFacadeProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(VelocityCaptureFragment instance) {
    BaseFragment_MembersInjector.injectMSchedulersFacade(instance, mSchedulersFacadeProvider.get());
    BaseFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    CaptureMvpFragment_MembersInjector.injectSchedulersFacade(instance, schedulersFacadeProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the fragment's mPresenter field directly, which requires that field to be non-private
   * and in this package.
   */
  public static void injectMPresenter(VelocityCaptureFragment instance,
      VelocityCaptureContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
