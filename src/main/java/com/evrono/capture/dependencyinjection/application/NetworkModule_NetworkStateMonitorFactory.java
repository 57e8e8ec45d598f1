/*
 * Produces a NetworkStateMonitor for the injector. Each get() call asks the ConnectivityManager
 * provider for a fresh value and passes it to the module's networkStateMonitor method. A null
 * result is rejected before it is returned. The static networkStateMonitor helper does the same
 * work for callers that already hold a ConnectivityManager.
 */
package com.evrono.capture.dependencyinjection.application;

import android.net.ConnectivityManager;

import com.evrono.capture.util.NetworkStateMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_NetworkStateMonitorFactory implements Factory<NetworkStateMonitor> {
  private final NetworkModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public NetworkModule_NetworkStateMonitorFactory(NetworkModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkStateMonitor get() {
    // Nothing is cached here, so every call reads the provider and calls the module method again;
    // a single shared monitor depends on the caller keeping the result.
    return networkStateMonitor(module, connectivityManagerProvider.get());
  }

  public static NetworkModule_NetworkStateMonitorFactory create(NetworkModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetworkModule_NetworkStateMonitorFactory(module, connectivityManagerProvider);
  }

  public static NetworkStateMonitor networkStateMonitor(NetworkModule instance,
      ConnectivityManager connectivityManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null never reaches an injected field.
    return Preconditions.checkNotNullFromProvides(instance.networkStateMonitor(connectivityManager));
  }
}
