/*
 * Dagger Factory for ExerciseSummaryRepository that holds one Provider for each of its four
 * dependencies: auth service, preferences, exercise service and summary service. get draws a value
 * from each provider on every call and passes them to newInstance. newInstance calls the
 * package-private constructor in the same parameter order.
 */
package com.evrono.capture.data.repository;

import com.evrono.capture.data.service.auth.AuthService;
import com.evrono.capture.data.service.exercise.ExerciseService;
import com.evrono.capture.data.service.exercisesummary.ExerciseSummaryService;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseSummaryRepository_Factory implements Factory<ExerciseSummaryRepository> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesProvider;

  private final Provider<ExerciseService> exerciseServiceProvider;

  private final Provider<ExerciseSummaryService> exerciseSummaryServiceProvider;

  public ExerciseSummaryRepository_Factory(Provider<AuthService> authServiceProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<ExerciseService> exerciseServiceProvider,
      Provider<ExerciseSummaryService> exerciseSummaryServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.exerciseServiceProvider = exerciseServiceProvider;
    this.exerciseSummaryServiceProvider = exerciseSummaryServiceProvider;
  }

  @Override
  public ExerciseSummaryRepository get() {
    // Each call creates a new repository from the values the providers return at that moment.
    return newInstance(authServiceProvider.get(), sharedPreferencesProvider.get(), exerciseServiceProvider.get(), exerciseSummaryServiceProvider.get());
  }

  /**
   * Static entry point that wraps the four providers in a new factory without resolving any of
   * them.
   */
  public static ExerciseSummaryRepository_Factory create(Provider<AuthService> authServiceProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<ExerciseService> exerciseServiceProvider,
      Provider<ExerciseSummaryService> exerciseSummaryServiceProvider) {
    return new ExerciseSummaryRepository_Factory(authServiceProvider, sharedPreferencesProvider, exerciseServiceProvider, exerciseSummaryServiceProvider);
  }

  /**
   * The argument order must match the constructor: auth service, preferences, exercise service,
   * summary service.
   */
  public static ExerciseSummaryRepository newInstance(AuthService authService,
      SharedPreferencesUtil sharedPreferencesUtil, ExerciseService exerciseService,
      ExerciseSummaryService exerciseSummaryService) {
    return new ExerciseSummaryRepository(authService, sharedPreferencesUtil, exerciseService, exerciseSummaryService);
  }
}
