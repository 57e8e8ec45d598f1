/*
 * Returns FirebaseStorage by delegating get() to FirebaseModule.firebaseStorage. It holds only the
 * module, and the static method gives the same call without a factory object.
 */
package com.evrono.capture.dependencyinjection.application;

import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_FirebaseStorageFactory implements Factory<FirebaseStorage> {
  private final FirebaseModule module;

  public FirebaseModule_FirebaseStorageFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FirebaseStorage get() {
    return firebaseStorage(module);
  }

  public static FirebaseModule_FirebaseStorageFactory create(FirebaseModule module) {
    return new FirebaseModule_FirebaseStorageFactory(module);
  }

  public static FirebaseStorage firebaseStorage(FirebaseModule instance) {
    // Rejects a null from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.firebaseStorage());
  }
}
