// Stand-in for Firebase Firestore (an outside document database): a small in-memory store.
package com.google.firebase.firestore;

/** Receives snapshots on the main thread: once when added, then after every change. */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
