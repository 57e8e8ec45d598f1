/*
 * Supplies PersonalBestFirestoreService instances for dependency injection. get() pulls a
 * FirebaseFirestore from the provider on every call and builds a new service, so each call returns
 * a separate instance. The static create and newInstance methods build the factory or the service
 * directly.
 */
package com.evrono.capture.data.service.personalbest;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalBestFirestoreService_Factory implements Factory<PersonalBestFirestoreService> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public PersonalBestFirestoreService_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public PersonalBestFirestoreService get() {
    return newInstance(firestoreProvider.get());
  }

  public static PersonalBestFirestoreService_Factory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new PersonalBestFirestoreService_Factory(firestoreProvider);
  }

  public static PersonalBestFirestoreService newInstance(FirebaseFirestore firestore) {
    return new PersonalBestFirestoreService(firestore);
  }
}
