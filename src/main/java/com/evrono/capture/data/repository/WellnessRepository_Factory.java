/*
 * Supplies WellnessRepository instances through Dagger's Factory interface. It keeps a Provider
 * for the auth service, the preferences utility, the wellness service and the mapper. get() pulls
 * one value from each provider and passes them to newInstance, which calls the constructor.
 * newInstance can reach the package-private constructor because it sits in the same package as the
 * repository.
 */
package com.evrono.capture.data.repository;

import com.evrono.capture.data.service.athlete.wellness.AthleteWellnessService;
import com.evrono.capture.data.service.auth.AuthService;
import com.evrono.capture.domain.mapper.WellnessMeasurementMapper;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WellnessRepository_Factory implements Factory<WellnessRepository> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesProvider;

  private final Provider<AthleteWellnessService> athleteWellnessServiceProvider;

  private final Provider<WellnessMeasurementMapper> wellnessMapperProvider;

  public WellnessRepository_Factory(Provider<AuthService> authServiceProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<AthleteWellnessService> athleteWellnessServiceProvider,
      Provider<WellnessMeasurementMapper> wellnessMapperProvider) {
    this.authServiceProvider = authServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.athleteWellnessServiceProvider = athleteWellnessServiceProvider;
    this.wellnessMapperProvider = wellnessMapperProvider;
  }

  @Override
  public WellnessRepository get() {
    // Providers are queried in constructor order, and every call returns a new repository.
    return newInstance(authServiceProvider.get(), sharedPreferencesProvider.get(), athleteWellnessServiceProvider.get(), wellnessMapperProvider.get());
  }

  public static WellnessRepository_Factory create(Provider<AuthService> authServiceProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<AthleteWellnessService> athleteWellnessServiceProvider,
      Provider<WellnessMeasurementMapper> wellnessMapperProvider) {
    // Stores the providers as they are; none is asked for a value until get() runs.
    return new WellnessRepository_Factory(authServiceProvider, sharedPreferencesProvider, athleteWellnessServiceProvider, wellnessMapperProvider);
  }

  public static WellnessRepository newInstance(AuthService service, SharedPreferencesUtil util,
      AthleteWellnessService athleteWellnessService, WellnessMeasurementMapper mapper) {
    // The auth service and preferences utility go to BaseRepository. The wellness service and
    // mapper are kept by the repository itself.
    return new WellnessRepository(service, util, athleteWellnessService, mapper);
  }
}
