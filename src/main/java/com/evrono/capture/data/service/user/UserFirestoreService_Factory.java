/*
 * Supplies UserFirestoreService instances for dependency injection. get() takes a
 * FirebaseFirestore from the provider and constructs a new service on every call. The static
 * create wraps a provider in a factory, and newInstance builds the service directly.
 */
package com.evrono.capture.data.service.user;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFirestoreService_Factory implements Factory<UserFirestoreService> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public UserFirestoreService_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public UserFirestoreService get() {
    return newInstance(firestoreProvider.get());
  }

  public static UserFirestoreService_Factory create(Provider<FirebaseFirestore> firestoreProvider) {
    return new UserFirestoreService_Factory(firestoreProvider);
  }

  public static UserFirestoreService newInstance(FirebaseFirestore firestore) {
    return new UserFirestoreService(firestore);
  }
}
