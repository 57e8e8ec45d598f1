/*
 * Dagger factory that builds a new FileManager on every get(), taking the Application from its
 * provider at that moment. create() only wraps a provider, and newInstance() builds directly from
 * a given Application.
 */
package com.evrono.capture.signalprocessing;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileManager_Factory implements Factory<FileManager> {
  private final Provider<Application> applicationProvider;

  public FileManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileManager get() {
    return newInstance(applicationProvider.get());
  }

  public static FileManager_Factory create(Provider<Application> applicationProvider) {
    return new FileManager_Factory(applicationProvider);
  }

  public static FileManager newInstance(Application application) {
    return new FileManager(application);
  }
}
