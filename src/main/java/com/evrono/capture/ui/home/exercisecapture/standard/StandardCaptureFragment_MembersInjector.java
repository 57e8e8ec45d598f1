/*
 * Dagger members injector that fills the fields StandardCaptureFragment and its base classes
 * declare with @Inject. It holds one Provider per injected field, and injectMembers pulls a value
 * from each and assigns it through the injector of the class that owns the field. The fragment's
 * performDependencyInjection reaches this through the controller component. Fields are therefore
 * set only after that call, and reading mPresenter earlier gives null.
 */
package com.evrono.capture.ui.home.exercisecapture.standard;

import com.evrono.capture.presentation.ViewModelFactory;
import com.evrono.capture.ui.base.BaseFragment_MembersInjector;
import com.evrono.capture.ui.home.exercisecapture.base.CaptureMvpFragment_MembersInjector;
import com.evrono.capture.util.SchedulersFacade;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StandardCaptureFragment_MembersInjector implements MembersInjector<StandardCaptureFragment> {
  // Feeds the schedulers field declared in the base fragment.
  private final Provider<SchedulersFacade> mSchedulersFacadeProvider;

  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  // A second SchedulersFacade provider for the separate field declared in CaptureMvpFragment; both
  // have the same type, so argument order in the constructor decides which field each one fills.
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<StandardCaptureContract.Presenter> mPresenterProvider;

  public StandardCaptureFragment_MembersInjector(
      Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<StandardCaptureContract.Presenter> mPresenterProvider) {
    this.mSchedulersFacadeProvider = mSchedulersFacadeProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StandardCaptureFragment> create(
      Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<StandardCaptureContract.Presenter> mPresenterProvider) {
    return new StandardCaptureFragment_MembersInjector(mSchedulersFacadeProvider, mViewModelFactoryProvider, schedulersFacadeProvider, mPresenterProvider);
  }

  // Fields are set from the top of the class hierarchy down, base fragment first and this
  // fragment's presenter last; each provider's get() is called at injection time, not when the
  // injector is built.
  @Override
  public void injectMembers(StandardCaptureFragment instance) {
    BaseFragment_MembersInjector.injectMSchedulersFacade(instance, mSchedulersFacadeProvider.get());
    BaseFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    CaptureMvpFragment_MembersInjector.injectSchedulersFacade(instance, schedulersFacadeProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.evrono.capture.ui.home.exercisecapture.standard.StandardCaptureFragment.mPresenter")
  public static void injectMPresenter(StandardCaptureFragment instance,
      StandardCaptureContract.Presenter mPresenter) {
    // Direct field assignment works because mPresenter has no access modifier and this class is in
    // the same package; making the field private would break this line.
    instance.mPresenter = mPresenter;
  }
}
