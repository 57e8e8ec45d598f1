// Stand-in for Firebase Firestore (an outside document database): a small in-memory store.
package com.google.firebase.firestore;

/** Where a get() reads from. The store lives in memory, so the cache is the whole store. */
public enum Source {
    CACHE
}
