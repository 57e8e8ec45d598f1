/*
 * Dagger factory for ExerciseSummaryFirestoreService. get pulls a FirebaseFirestore from the
 * provider on each call and builds a new service, so instances are shared only if the provider or
 * its scope shares them. create wraps a provider, and newInstance calls the constructor directly.
 */
package com.evrono.capture.data.service.exercisesummary;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseSummaryFirestoreService_Factory implements Factory<ExerciseSummaryFirestoreService> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public ExerciseSummaryFirestoreService_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public ExerciseSummaryFirestoreService get() {
    return newInstance(firestoreProvider.get());
  }

  public static ExerciseSummaryFirestoreService_Factory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new ExerciseSummaryFirestoreService_Factory(firestoreProvider);
  }

  public static ExerciseSummaryFirestoreService newInstance(FirebaseFirestore firestore) {
    return new ExerciseSummaryFirestoreService(firestore);
  }
}
