/*
 * Supplies a ConnectivityManager by taking the Application from applicationProvider on each get()
 * and passing it to NetworkModule.connectivityManager. It keeps no instance of its own, so every
 * get() repeats the system-service lookup. The static method makes the same call for code that
 * already holds a module and an Application.
 */
package com.evrono.capture.dependencyinjection.application;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ConnectivityManagerFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityManager get() {
    return connectivityManager(module, applicationProvider.get());
  }

  public static NetworkModule_ConnectivityManagerFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_ConnectivityManagerFactory(module, applicationProvider);
  }

  public static ConnectivityManager connectivityManager(NetworkModule instance,
      Application application) {
    // getSystemService can return null, so this check turns a missing service into a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.connectivityManager(application));
  }
}
