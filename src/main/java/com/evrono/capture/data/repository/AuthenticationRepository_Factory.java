/*
 * Dagger Factory for AuthenticationRepository that keeps one Provider for each of its three
 * dependencies. get draws a value from each provider and passes them to newInstance, which calls
 * the package-private constructor.
 */
package com.evrono.capture.data.repository;

import com.evrono.capture.data.service.analytics.AnalyticsService;
import com.evrono.capture.data.service.auth.AuthService;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationRepository_Factory implements Factory<AuthenticationRepository> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AuthenticationRepository_Factory(Provider<AuthService> authServiceProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AuthenticationRepository get() {
    // Every call yields a new repository built from the values the providers return at that
    // moment.
    return newInstance(authServiceProvider.get(), sharedPreferencesProvider.get(), analyticsServiceProvider.get());
  }

  public static AuthenticationRepository_Factory create(Provider<AuthService> authServiceProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AuthenticationRepository_Factory(authServiceProvider, sharedPreferencesProvider, analyticsServiceProvider);
  }

  /**
   * Arguments go to the constructor in the same order: auth service, preferences, analytics
   * service.
   */
  public static AuthenticationRepository newInstance(AuthService authService,
      SharedPreferencesUtil sharedPreferencesUtil, AnalyticsService analyticsService) {
    return new AuthenticationRepository(authService, sharedPreferencesUtil, analyticsService);
  }
}
