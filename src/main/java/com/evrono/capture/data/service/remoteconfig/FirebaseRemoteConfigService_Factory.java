/*
 * Builds FirebaseRemoteConfigService instances for dependency injection. Each get() call takes a
 * FirebaseRemoteConfig from the provider and constructs a new service, and that constructor starts
 * another fetch-and-activate. create wraps a provider in a factory, and newInstance builds the
 * service from a config the caller already has.
 */
package com.evrono.capture.data.service.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseRemoteConfigService_Factory implements Factory<FirebaseRemoteConfigService> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public FirebaseRemoteConfigService_Factory(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public FirebaseRemoteConfigService get() {
    return newInstance(firebaseRemoteConfigProvider.get());
  }

  public static FirebaseRemoteConfigService_Factory create(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new FirebaseRemoteConfigService_Factory(firebaseRemoteConfigProvider);
  }

  public static FirebaseRemoteConfigService newInstance(FirebaseRemoteConfig firebaseRemoteConfig) {
    return new FirebaseRemoteConfigService(firebaseRemoteConfig);
  }
}
