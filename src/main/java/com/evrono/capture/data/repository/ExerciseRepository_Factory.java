/*
 * Dagger Factory for ExerciseRepository that holds Providers for the auth service, preferences and
 * exercise service. get draws a value from each provider and passes them to newInstance, which
 * calls the package-private constructor in parameter order.
 */
package com.evrono.capture.data.repository;

import com.evrono.capture.data.service.auth.AuthService;
import com.evrono.capture.data.service.exercise.ExerciseService;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseRepository_Factory implements Factory<ExerciseRepository> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesProvider;

  private final Provider<ExerciseService> exerciseServiceProvider;

  public ExerciseRepository_Factory(Provider<AuthService> authServiceProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<ExerciseService> exerciseServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.exerciseServiceProvider = exerciseServiceProvider;
  }

  @Override
  public ExerciseRepository get() {
    // Each call builds a new ExerciseRepository; whether its dependencies are shared depends on
    // the providers.
    return newInstance(authServiceProvider.get(), sharedPreferencesProvider.get(), exerciseServiceProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static ExerciseRepository_Factory create(Provider<AuthService> authServiceProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<ExerciseService> exerciseServiceProvider) {
    return new ExerciseRepository_Factory(authServiceProvider, sharedPreferencesProvider, exerciseServiceProvider);
  }

  /**
   * The argument order must match the constructor: auth service, preferences, exercise service.
   */
  public static ExerciseRepository newInstance(AuthService authService,
      SharedPreferencesUtil sharedPreferencesUtil, ExerciseService exerciseService) {
    return new ExerciseRepository(authService, sharedPreferencesUtil, exerciseService);
  }
}
