/*
 * Dagger factory for AthleteFirestoreService. Each get() takes a FirebaseFirestore from the
 * provider and builds a new service through newInstance. The service's constructor is
 * package-private, which this factory can reach because it shares the package.
 */
package com.evrono.capture.data.service.athlete;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AthleteFirestoreService_Factory implements Factory<AthleteFirestoreService> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public AthleteFirestoreService_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public AthleteFirestoreService get() {
    return newInstance(firestoreProvider.get());
  }

  public static AthleteFirestoreService_Factory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new AthleteFirestoreService_Factory(firestoreProvider);
  }

  public static AthleteFirestoreService newInstance(FirebaseFirestore firestore) {
    return new AthleteFirestoreService(firestore);
  }
}
