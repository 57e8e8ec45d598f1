/*
 * Supplies AuthFirebaseService instances through Dagger's Factory interface. Each call to get asks
 * the held provider for a FirebaseAuth and builds a new service through newInstance. create wraps
 * a provider, and newInstance builds a service from a given FirebaseAuth.
 */
package com.evrono.capture.data.service.auth;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthFirebaseService_Factory implements Factory<AuthFirebaseService> {
  private final Provider<FirebaseAuth> mFirebaseAuthProvider;

  public AuthFirebaseService_Factory(Provider<FirebaseAuth> mFirebaseAuthProvider) {
    this.mFirebaseAuthProvider = mFirebaseAuthProvider;
  }

  @Override
  public AuthFirebaseService get() {
    return newInstance(mFirebaseAuthProvider.get());
  }

  public static AuthFirebaseService_Factory create(
      Provider<FirebaseAuth> mFirebaseAuthProvider) {
    return new AuthFirebaseService_Factory(mFirebaseAuthProvider);
  }

  public static AuthFirebaseService newInstance(FirebaseAuth mFirebaseAuth) {
    return new AuthFirebaseService(mFirebaseAuth);
  }
}
