/*
 * Dagger factory that builds ExerciseFirestoreService from a Provider of FirebaseFirestore. get
 * asks the provider on every call and constructs a new service, so any sharing of instances
 * depends on the provider or its scope. create wraps a provider, and newInstance constructs the
 * service directly.
 */
package com.evrono.capture.data.service.exercise;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseFirestoreService_Factory implements Factory<ExerciseFirestoreService> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public ExerciseFirestoreService_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public ExerciseFirestoreService get() {
    return newInstance(firestoreProvider.get());
  }

  public static ExerciseFirestoreService_Factory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new ExerciseFirestoreService_Factory(firestoreProvider);
  }

  public static ExerciseFirestoreService newInstance(FirebaseFirestore firestore) {
    return new ExerciseFirestoreService(firestore);
  }
}
