/*
 * Returns FirebaseRemoteConfig through FirebaseModule.firebaseRemoteConfig. Since nothing is
 * cached here, each get() issues the settings and defaults calls again.
 */
package com.evrono.capture.dependencyinjection.application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_FirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final FirebaseModule module;

  public FirebaseModule_FirebaseRemoteConfigFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return firebaseRemoteConfig(module);
  }

  public static FirebaseModule_FirebaseRemoteConfigFactory create(FirebaseModule module) {
    return new FirebaseModule_FirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig firebaseRemoteConfig(FirebaseModule instance) {
    // Throws NullPointerException when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.firebaseRemoteConfig());
  }
}
