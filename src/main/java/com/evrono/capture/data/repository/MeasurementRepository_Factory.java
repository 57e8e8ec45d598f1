/*
 * Dagger factory that builds MeasurementRepository from five providers. create only stores the
 * providers. get asks each provider for a value in constructor order and passes them to
 * newInstance. newInstance calls the package-private @Inject constructor, which this class can
 * reach because it shares the package. All five dependency types differ, so a swapped argument
 * fails to compile rather than wiring the wrong service.
 */
package com.evrono.capture.data.repository;

import com.evrono.capture.data.service.analytics.AnalyticsService;
import com.evrono.capture.data.service.athlete.AthleteService;
import com.evrono.capture.data.service.auth.AuthService;
import com.evrono.capture.data.service.measurement.MeasurementService;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasurementRepository_Factory implements Factory<MeasurementRepository> {
  /**
   * Providers are stored instead of instances, so each repository built by get receives whatever
   * the providers return at that moment.
   */
  private final Provider<AuthService> authServiceProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesProvider;

  private final Provider<AthleteService> athleteServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<MeasurementService> measurementServiceProvider;

  public MeasurementRepository_Factory(Provider<AuthService> authServiceProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<AthleteService> athleteServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<MeasurementService> measurementServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.athleteServiceProvider = athleteServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.measurementServiceProvider = measurementServiceProvider;
  }

  @Override
  public MeasurementRepository get() {
    // Resolves the dependencies in the constructor's order: auth, preferences, athlete, analytics,
    // measurement. Each call to get builds a new repository.
    return newInstance(authServiceProvider.get(), sharedPreferencesProvider.get(), athleteServiceProvider.get(), analyticsServiceProvider.get(), measurementServiceProvider.get());
  }

  public static MeasurementRepository_Factory create(
      Provider<AuthService> authServiceProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<AthleteService> athleteServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<MeasurementService> measurementServiceProvider) {
    // Only wraps the providers. Nothing is resolved until get is called on the returned factory.
    return new MeasurementRepository_Factory(authServiceProvider, sharedPreferencesProvider, athleteServiceProvider, analyticsServiceProvider, measurementServiceProvider);
  }

  public static MeasurementRepository newInstance(AuthService authService,
      SharedPreferencesUtil sharedPreferencesUtil, AthleteService athleteService,
      AnalyticsService analyticsService, MeasurementService measurementService) {
    // Builds a repository directly from instances, for callers that already hold the dependencies
    // and need no providers.
    return new MeasurementRepository(authService, sharedPreferencesUtil, athleteService, analyticsService, measurementService);
  }
}
