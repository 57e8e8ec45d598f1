/*
 * Fills the injectable fields of a BalanceCaptureFragment from four providers. injectMembers sets
 * the base-class fields first, through the helpers of BaseFragment and CaptureMvpFragment, and
 * sets the fragment's own presenter last. Each call asks every provider once.
 */
package com.evrono.capture.ui.home.exercisecapture.balance;

import com.evrono.capture.presentation.ViewModelFactory;
import com.evrono.capture.ui.base.BaseFragment_MembersInjector;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureMvpFragment_MembersInjector;
import com.evrono.capture.util.SchedulersFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceCaptureFragment_MembersInjector implements MembersInjector<BalanceCaptureFragment> {
  private final Provider<SchedulersFacade> mSchedulersFacadeProvider;

  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  /**
   * A second SchedulersFacade provider, separate from mSchedulersFacadeProvider, that feeds the
   * schedulersFacade field set through CaptureMvpFragment's helper rather than BaseFragment's.
   */
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<BalanceCaptureContract.Presenter> mPresenterProvider;

  public BalanceCaptureFragment_MembersInjector(
      Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<BalanceCaptureContract.Presenter> mPresenterProvider) {
    this.mSchedulersFacadeProvider = mSchedulersFacadeProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Keeps the constructor's parameter order, in which the two SchedulersFacade providers share a
   * type and can be swapped without a compile error.
   */
  public static MembersInjector<BalanceCaptureFragment> create(
      Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<BalanceCaptureContract.Presenter> mPresenterProvider) {
    return new BalanceCaptureFragment_MembersInjector(mSchedulersFacadeProvider, mViewModelFactoryProvider, schedulersFacadeProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BalanceCaptureFragment instance) {
    BaseFragment_MembersInjector.injectMSchedulersFacade(instance, mSchedulersFacadeProvider.get());
    BaseFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    CaptureMvpFragment_MembersInjector.injectSchedulersFacade(instance, schedulersFacadeProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which works only because mPresenter is not private in
   * BalanceCaptureFragment; the fragment reads it back through getPresenter.
   */
  public static void injectMPresenter(BalanceCaptureFragment instance,
      BalanceCaptureContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
