/*
 * Builds a SharedPreferencesUtil for the injector by combining two upstream providers. get()
 * fetches the Application and then the SharedPreferences, and passes both to the module's
 * sharedPreferencesUtil method. The static create method builds the factory, and the static
 * sharedPreferencesUtil helper lets a caller produce the value directly when it already has both
 * arguments. A null result from the module is turned into an exception instead of being returned.
 */
package com.evrono.capture.dependencyinjection.application;

import android.app.Application;
import android.content.SharedPreferences;

import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesModule_SharedPreferencesUtilFactory implements Factory<SharedPreferencesUtil> {
  private final SharedPreferencesModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesModule_SharedPreferencesUtilFactory(SharedPreferencesModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferencesUtil get() {
    // Java evaluates the arguments left to right, so the Application provider runs before the
    // SharedPreferences provider; neither result is stored in this factory.
    return sharedPreferencesUtil(module, applicationProvider.get(), sharedPreferencesProvider.get());
  }

  public static SharedPreferencesModule_SharedPreferencesUtilFactory create(
      SharedPreferencesModule module, Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesModule_SharedPreferencesUtilFactory(module, applicationProvider, sharedPreferencesProvider);
  }

  public static SharedPreferencesUtil sharedPreferencesUtil(SharedPreferencesModule instance,
      Application application, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.sharedPreferencesUtil(application, sharedPreferences));
  }
}
