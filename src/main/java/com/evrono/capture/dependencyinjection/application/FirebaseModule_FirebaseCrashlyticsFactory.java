/*
 * Returns FirebaseCrashlytics by delegating get() to FirebaseModule.firebaseCrashlytics. It holds
 * only the module, with no caching of its own, and the static method offers the same call without
 * a factory object.
 */
package com.evrono.capture.dependencyinjection.application;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_FirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  private final FirebaseModule module;

  public FirebaseModule_FirebaseCrashlyticsFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FirebaseCrashlytics get() {
    return firebaseCrashlytics(module);
  }

  public static FirebaseModule_FirebaseCrashlyticsFactory create(FirebaseModule module) {
    return new FirebaseModule_FirebaseCrashlyticsFactory(module);
  }

  public static FirebaseCrashlytics firebaseCrashlytics(FirebaseModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.firebaseCrashlytics());
  }
}
