/*
 * Dagger factory that builds PersonalBestRepository from five providers, including an
 * ExerciseSummaryService that is passed to the constructor like the rest. create stores the
 * providers, get resolves each one in constructor order and hands them to newInstance, and
 * newInstance calls the package-private @Inject constructor. Each call to get produces a new
 * repository.
 */
package com.evrono.capture.data.repository;

import com.evrono.capture.data.service.auth.AuthService;
import com.evrono.capture.data.service.exercise.ExerciseService;
import com.evrono.capture.data.service.exercisesummary.ExerciseSummaryService;
import com.evrono.capture.data.service.personalbest.PersonalBestService;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalBestRepository_Factory implements Factory<PersonalBestRepository> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesProvider;

  private final Provider<ExerciseService> exerciseServiceProvider;

  /**
   * Resolved on every get and passed through to the constructor in fourth position.
   */
  private final Provider<ExerciseSummaryService> exerciseSummaryServiceProvider;

  private final Provider<PersonalBestService> personalBestServiceProvider;

  public PersonalBestRepository_Factory(Provider<AuthService> authServiceProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<ExerciseService> exerciseServiceProvider,
      Provider<ExerciseSummaryService> exerciseSummaryServiceProvider,
      Provider<PersonalBestService> personalBestServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.exerciseServiceProvider = exerciseServiceProvider;
    this.exerciseSummaryServiceProvider = exerciseSummaryServiceProvider;
    this.personalBestServiceProvider = personalBestServiceProvider;
  }

  @Override
  public PersonalBestRepository get() {
    // The order is auth, preferences, exercise, exercise summary, personal best, matching
    // newInstance and the constructor parameter by parameter.
    return newInstance(authServiceProvider.get(), sharedPreferencesProvider.get(), exerciseServiceProvider.get(), exerciseSummaryServiceProvider.get(), personalBestServiceProvider.get());
  }

  public static PersonalBestRepository_Factory create(
      Provider<AuthService> authServiceProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<ExerciseService> exerciseServiceProvider,
      Provider<ExerciseSummaryService> exerciseSummaryServiceProvider,
      Provider<PersonalBestService> personalBestServiceProvider) {
    // Nothing is resolved here. Provider lookups are deferred until get.
    return new PersonalBestRepository_Factory(authServiceProvider, sharedPreferencesProvider, exerciseServiceProvider, exerciseSummaryServiceProvider, personalBestServiceProvider);
  }

  public static PersonalBestRepository newInstance(AuthService authService,
      SharedPreferencesUtil sharedPreferencesUtil, ExerciseService exerciseService,
      ExerciseSummaryService exerciseSummaryService, PersonalBestService personalBestService) {
    // Lets callers that already hold the five instances build a repository without providers.
    return new PersonalBestRepository(authService, sharedPreferencesUtil, exerciseService, exerciseSummaryService, personalBestService);
  }
}
