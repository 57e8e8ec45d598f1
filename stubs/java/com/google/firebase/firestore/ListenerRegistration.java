// Stand-in for Firebase Firestore (an outside document database): a small in-memory store.
package com.google.firebase.firestore;

/** Handle of a snapshot listener; remove() stops further calls. */
public interface ListenerRegistration {
    void remove();
}
