/*
 * Supplies AthleteWellnessFirestoreService instances through Dagger's Factory interface. Each call
 * to get takes a FirebaseFirestore from the held provider and passes it to newInstance, which
 * builds a new service every time. create wraps a provider in a factory, and newInstance builds a
 * service from an existing Firestore instance.
 */
package com.evrono.capture.data.service.athlete.wellness;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AthleteWellnessFirestoreService_Factory implements Factory<AthleteWellnessFirestoreService> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public AthleteWellnessFirestoreService_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public AthleteWellnessFirestoreService get() {
    return newInstance(firestoreProvider.get());
  }

  public static AthleteWellnessFirestoreService_Factory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new AthleteWellnessFirestoreService_Factory(firestoreProvider);
  }

  public static AthleteWellnessFirestoreService newInstance(FirebaseFirestore firestore) {
    return new AthleteWellnessFirestoreService(firestore);
  }
}
