/*
 * Dagger factory that builds SensorSignalRepository from five providers. Its argument order puts
 * AthleteService first, matching this constructor, not the auth-first order of the other
 * repositories. create stores the providers, get resolves them on every call, and newInstance
 * calls the package-private @Inject constructor. All five types differ, so a swap fails to
 * compile.
 */
package com.evrono.capture.data.repository;

import com.evrono.capture.data.service.athlete.AthleteService;
import com.evrono.capture.data.service.auth.AuthService;
import com.evrono.capture.data.service.storage.StorageService;
import com.evrono.capture.signalprocessing.FileManager;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorSignalRepository_Factory implements Factory<SensorSignalRepository> {
  private final Provider<AthleteService> athleteServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<StorageService> storageServiceProvider;

  public SensorSignalRepository_Factory(Provider<AthleteService> athleteServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<StorageService> storageServiceProvider) {
    this.athleteServiceProvider = athleteServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public SensorSignalRepository get() {
    // The order is athlete, auth, preferences, file manager, storage. Every call builds a new
    // repository.
    return newInstance(athleteServiceProvider.get(), authServiceProvider.get(), sharedPreferencesProvider.get(), fileManagerProvider.get(), storageServiceProvider.get());
  }

  public static SensorSignalRepository_Factory create(
      Provider<AthleteService> athleteServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<StorageService> storageServiceProvider) {
    // Only stores the providers. Resolution is deferred until get.
    return new SensorSignalRepository_Factory(athleteServiceProvider, authServiceProvider, sharedPreferencesProvider, fileManagerProvider, storageServiceProvider);
  }

  public static SensorSignalRepository newInstance(AthleteService athleteService,
      AuthService authService, SharedPreferencesUtil sharedPreferencesUtil, FileManager fileManager,
      StorageService storageService) {
    // Builds a repository directly from instances already in hand.
    return new SensorSignalRepository(athleteService, authService, sharedPreferencesUtil, fileManager, storageService);
  }
}
