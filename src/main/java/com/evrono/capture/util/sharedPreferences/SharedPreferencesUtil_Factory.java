/*
 * Dependency-injection factory for SharedPreferencesUtil that holds providers for the context and
 * the preferences store. Each get() pulls a value from both providers and passes them to the
 * constructor, so every call builds a new instance. create() wraps the providers in a factory,
 * while newInstance() builds directly from values the caller already has.
 */
package com.evrono.capture.util.sharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked"
})
public final class SharedPreferencesUtil_Factory implements Factory<SharedPreferencesUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesUtil_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferencesUtil get() {
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static SharedPreferencesUtil_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesUtil_Factory(contextProvider, sharedPreferencesProvider);
  }

  public static SharedPreferencesUtil newInstance(Context context,
      SharedPreferences sharedPreferences) {
    return new SharedPreferencesUtil(context, sharedPreferences);
  }
}
