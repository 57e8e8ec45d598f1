/*
 * Creates NetworkStateMonitor instances for injection. Each get() reads a ConnectivityManager from
 * the provider and hands it to newInstance, so every get() returns a new monitor rather than a
 * shared one.
 */
package com.evrono.capture.util;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStateMonitor_Factory implements Factory<NetworkStateMonitor> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public NetworkStateMonitor_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkStateMonitor get() {
    return newInstance(connectivityManagerProvider.get());
  }

  /**
   * Only wraps the provider; no monitor is built until get() is called.
   */
  public static NetworkStateMonitor_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetworkStateMonitor_Factory(connectivityManagerProvider);
  }

  public static NetworkStateMonitor newInstance(ConnectivityManager connectivityManager) {
    return new NetworkStateMonitor(connectivityManager);
  }
}
