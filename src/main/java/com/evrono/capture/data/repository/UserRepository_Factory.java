/*
 * Supplies UserRepository instances through Dagger's Factory interface. It holds a Provider for
 * each of the five constructor dependencies: the auth service, the preferences utility, the
 * analytics, athlete and user services. get() pulls one value from every provider and passes them
 * on to newInstance. create builds a factory from providers, and newInstance calls the constructor
 * directly when the dependencies are already at hand.
 */
package com.evrono.capture.data.repository;

import com.evrono.capture.data.service.analytics.AnalyticsService;
import com.evrono.capture.data.service.athlete.AthleteService;
import com.evrono.capture.data.service.auth.AuthService;
import com.evrono.capture.data.service.user.UserService;
import com.evrono.capture.util.sharedPreferences.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<AthleteService> athleteServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public UserRepository_Factory(Provider<AuthService> authServiceProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AthleteService> athleteServiceProvider, Provider<UserService> userServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.athleteServiceProvider = athleteServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UserRepository get() {
    // Providers are queried in constructor order on each call. Each call therefore builds a new
    // repository, and any sharing of dependencies comes from how the providers are scoped.
    return newInstance(authServiceProvider.get(), sharedPreferencesProvider.get(), analyticsServiceProvider.get(), athleteServiceProvider.get(), userServiceProvider.get());
  }

  public static UserRepository_Factory create(Provider<AuthService> authServiceProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<AthleteService> athleteServiceProvider, Provider<UserService> userServiceProvider) {
    // Only wraps the providers; no provider is asked for a value until get() runs.
    return new UserRepository_Factory(authServiceProvider, sharedPreferencesProvider, analyticsServiceProvider, athleteServiceProvider, userServiceProvider);
  }

  public static UserRepository newInstance(AuthService service,
      SharedPreferencesUtil util, AnalyticsService analyticsService,
      AthleteService athleteService, UserService userService) {
    // The first two arguments go to BaseRepository, which supplies the mAuthService and
    // mSharedPreferences fields the repository uses.
    return new UserRepository(service, util, analyticsService, athleteService, userService);
  }
}
