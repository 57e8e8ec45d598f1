/*
 * Dagger Factory that builds an AthleteRepository from five Providers, one for each constructor
 * dependency. get pulls a value from every provider on each call and hands them to newInstance in
 * the constructor's parameter order. create is the static way to build the factory from those
 * providers.
 */
package com.evrono.capture.data.repository;

import com.evrono.capture.data.service.athlete.AthleteService;
import com.evrono.capture.data.service.auth.AuthService;
import com.evrono.capture.data.service.storage.StorageService;
import com.evrono.capture.domain.mapper.AthleteMapper;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AthleteRepository_Factory implements Factory<AthleteRepository> {
  /**
   * Each Provider is held and only queried inside get, so dependencies are resolved when a
   * repository is requested, not when the factory is built.
   */
  private final Provider<AuthService> authserviceProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesProvider;

  private final Provider<AthleteService> athleteServiceProvider;

  private final Provider<AthleteMapper> athleteMapperProvider;

  private final Provider<StorageService> storageServiceProvider;

  public AthleteRepository_Factory(Provider<AuthService> authserviceProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<AthleteService> athleteServiceProvider,
      Provider<AthleteMapper> athleteMapperProvider,
      Provider<StorageService> storageServiceProvider) {
    this.authserviceProvider = authserviceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.athleteServiceProvider = athleteServiceProvider;
    this.athleteMapperProvider = athleteMapperProvider;
    this.storageServiceProvider = storageServiceProvider;
  }

  /**
   * Each call creates a new AthleteRepository. Whether its dependencies are shared between calls
   * depends on the providers passed in.
   */
  @Override
  public AthleteRepository get() {
    return newInstance(authserviceProvider.get(), sharedPreferencesProvider.get(), athleteServiceProvider.get(), athleteMapperProvider.get(), storageServiceProvider.get());
  }

  public static AthleteRepository_Factory create(Provider<AuthService> authserviceProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<AthleteService> athleteServiceProvider,
      Provider<AthleteMapper> athleteMapperProvider,
      Provider<StorageService> storageServiceProvider) {
    return new AthleteRepository_Factory(authserviceProvider, sharedPreferencesProvider, athleteServiceProvider, athleteMapperProvider, storageServiceProvider);
  }

  /**
   * The argument order must match the AthleteRepository constructor: auth, preferences, athlete
   * service, mapper, storage. Because this sits in the same package, it can reach that
   * package-private constructor.
   */
  public static AthleteRepository newInstance(AuthService authService,
      SharedPreferencesUtil sharedPreferencesUtil, AthleteService athleteService,
      AthleteMapper athleteMapper, StorageService storageService) {
    return new AthleteRepository(authService, sharedPreferencesUtil, athleteService, athleteMapper, storageService);
  }
}
