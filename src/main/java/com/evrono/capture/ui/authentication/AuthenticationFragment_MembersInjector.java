/*
 * Fills the injected fields of an AuthenticationFragment from three providers. The two fields
 * inherited from BaseFragment are set through BaseFragment_MembersInjector's static helpers, and
 * the fragment's own networkStateMonitor is set directly.
 */
package com.evrono.capture.ui.authentication;

import com.evrono.capture.presentation.ViewModelFactory;
import com.evrono.capture.ui.base.BaseFragment_MembersInjector;
import com.evrono.capture.util.NetworkStateMonitor;
import com.evrono.capture.util.SchedulersFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationFragment_MembersInjector implements MembersInjector<AuthenticationFragment> {
  private final Provider<SchedulersFacade> mSchedulersFacadeProvider;

  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  private final Provider<NetworkStateMonitor> networkStateMonitorProvider;

  public AuthenticationFragment_MembersInjector(Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider,
      Provider<NetworkStateMonitor> networkStateMonitorProvider) {
    this.mSchedulersFacadeProvider = mSchedulersFacadeProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.networkStateMonitorProvider = networkStateMonitorProvider;
  }

  public static MembersInjector<AuthenticationFragment> create(
      Provider<SchedulersFacade> mSchedulersFacadeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider,
      Provider<NetworkStateMonitor> networkStateMonitorProvider) {
    return new AuthenticationFragment_MembersInjector(mSchedulersFacadeProvider, mViewModelFactoryProvider, networkStateMonitorProvider);
  }

  @Override
  public void injectMembers(AuthenticationFragment instance) {
    // Each provider's get is called once per injectMembers call, so whether a fresh or a shared
    // instance is set depends on that provider.
    BaseFragment_MembersInjector.injectMSchedulersFacade(instance, mSchedulersFacadeProvider.get());
    BaseFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectNetworkStateMonitor(instance, networkStateMonitorProvider.get());
  }

  public static void injectNetworkStateMonitor(AuthenticationFragment instance,
      NetworkStateMonitor networkStateMonitor) {
    // Writes the package-private field directly, which is why this class sits in the fragment's
    // package.
    instance.networkStateMonitor = networkStateMonitor;
  }
}
