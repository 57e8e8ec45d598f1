/*
 * Supplies StorageFirebaseService instances for dependency injection. get() takes a
 * FirebaseStorage from the provider and builds a new service on every call. The static create
 * wraps a provider in a factory, and newInstance builds the service directly.
 */
package com.evrono.capture.data.service.storage;

import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageFirebaseService_Factory implements Factory<StorageFirebaseService> {
  private final Provider<FirebaseStorage> firebaseStorageProvider;

  public StorageFirebaseService_Factory(Provider<FirebaseStorage> firebaseStorageProvider) {
    this.firebaseStorageProvider = firebaseStorageProvider;
  }

  @Override
  public StorageFirebaseService get() {
    return newInstance(firebaseStorageProvider.get());
  }

  public static StorageFirebaseService_Factory create(
      Provider<FirebaseStorage> firebaseStorageProvider) {
    return new StorageFirebaseService_Factory(firebaseStorageProvider);
  }

  public static StorageFirebaseService newInstance(FirebaseStorage firebaseStorage) {
    return new StorageFirebaseService(firebaseStorage);
  }
}
