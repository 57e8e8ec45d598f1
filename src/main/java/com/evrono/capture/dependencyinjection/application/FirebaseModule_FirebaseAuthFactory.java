package com.evrono.capture.dependencyinjection.application;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module on every get(). The module returns the default Auth instance, so no new client
 * is created here.
 */
public final class FirebaseModule_FirebaseAuthFactory implements Factory<FirebaseAuth> {
  private final FirebaseModule module;

  public FirebaseModule_FirebaseAuthFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAuth get() {
    return firebaseAuth(module);
  }

  public static FirebaseModule_FirebaseAuthFactory create(FirebaseModule module) {
    return new FirebaseModule_FirebaseAuthFactory(module);
  }

  public static FirebaseAuth firebaseAuth(FirebaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.firebaseAuth());
  }
}
