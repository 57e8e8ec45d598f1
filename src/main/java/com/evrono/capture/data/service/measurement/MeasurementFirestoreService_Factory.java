/*
 * Dagger factory for MeasurementFirestoreService. It sits in the same package, so it can reach the
 * package-private constructor. get obtains a FirebaseFirestore from the provider on each call and
 * returns a new service, create wraps a provider, and newInstance builds the service directly.
 */
package com.evrono.capture.data.service.measurement;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasurementFirestoreService_Factory implements Factory<MeasurementFirestoreService> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public MeasurementFirestoreService_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public MeasurementFirestoreService get() {
    return newInstance(firestoreProvider.get());
  }

  public static MeasurementFirestoreService_Factory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new MeasurementFirestoreService_Factory(firestoreProvider);
  }

  public static MeasurementFirestoreService newInstance(FirebaseFirestore firestore) {
    return new MeasurementFirestoreService(firestore);
  }
}
