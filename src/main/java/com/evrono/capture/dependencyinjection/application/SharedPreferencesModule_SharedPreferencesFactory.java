/*
 * Lets the injector obtain SharedPreferences from SharedPreferencesModule. get() fetches the
 * Application from its provider and passes it to the module's sharedPreferences method. The result
 * is checked for null before it is handed back.
 */
package com.evrono.capture.dependencyinjection.application;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPreferencesModule module;

  private final Provider<Application> applicationProvider;

  public SharedPreferencesModule_SharedPreferencesFactory(SharedPreferencesModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // This factory keeps no instance, so the ApplicationScope sharing relies on the caller caching
    // what this returns rather than calling get() repeatedly.
    return sharedPreferences(module, applicationProvider.get());
  }

  public static SharedPreferencesModule_SharedPreferencesFactory create(
      SharedPreferencesModule module, Provider<Application> applicationProvider) {
    return new SharedPreferencesModule_SharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences sharedPreferences(SharedPreferencesModule instance,
      Application application) {
    // A null from the module method turns into a NullPointerException here instead of an empty
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.sharedPreferences(application));
  }
}
