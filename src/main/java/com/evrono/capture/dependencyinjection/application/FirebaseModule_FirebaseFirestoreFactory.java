/*
 * Returns FirebaseFirestore by delegating get() to FirebaseModule.firebaseFirestore. Each call
 * reruns the settings step because this factory stores no instance.
 */
package com.evrono.capture.dependencyinjection.application;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_FirebaseFirestoreFactory implements Factory<FirebaseFirestore> {
  private final FirebaseModule module;

  public FirebaseModule_FirebaseFirestoreFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FirebaseFirestore get() {
    return firebaseFirestore(module);
  }

  public static FirebaseModule_FirebaseFirestoreFactory create(FirebaseModule module) {
    return new FirebaseModule_FirebaseFirestoreFactory(module);
  }

  public static FirebaseFirestore firebaseFirestore(FirebaseModule instance) {
    // A null from the module becomes a NullPointerException rather than reaching a consumer.
    return Preconditions.checkNotNullFromProvides(instance.firebaseFirestore());
  }
}
