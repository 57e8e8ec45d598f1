// Stand-in for Firebase Firestore (an outside document database): a small in-memory store.
package com.google.firebase.firestore;

import java.lang.ref.WeakReference;

/**
 * The default database. Its documents live in memory while the app runs, starting from the seed
 * on the class path (firebase-seed.json), which is read when getInstance() first runs for an app.
 */
public class FirebaseFirestore {

    private static FirebaseFirestore sInstance;
    private static WeakReference<Object> sApplication = new WeakReference<>(null);

    private final DocumentStore mStore = new DocumentStore();
    private FirebaseFirestoreSettings mSettings = new FirebaseFirestoreSettings.Builder().build();

    private FirebaseFirestore() {}

    /** One instance per running app: a new Application (a new process, or a new test) starts afresh. */
    public static synchronized FirebaseFirestore getInstance() {
        Object application = currentApplication();
        if (sInstance == null || sApplication.get() != application) {
            sInstance = new FirebaseFirestore();
            sApplication = new WeakReference<>(application);
        }
        return sInstance;
    }

    /** Kept for form only: everything is in memory whatever the cache size. */
    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        mSettings = settings;
    }

    /** A top-level collection, or a sub-collection by full path ("user/u1/athlete"). */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, Paths.check(collectionPath, true));
    }

    /** Every collection with this id, wherever it sits (e.g. each user's "athlete"). */
    public Query collectionGroup(String collectionId) {
        if (collectionId.isEmpty() || collectionId.contains("/")) {
            throw new IllegalArgumentException("Invalid collection id: " + collectionId);
        }
        return new Query(this, null, collectionId);
    }

    public WriteBatch batch() {
        return new WriteBatch(mStore);
    }

    DocumentStore getStore() {
        return mStore;
    }

    /** The running app, looked up as the framework does (nobody hands Firebase one here); null outside an app. */
    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return null;
        }
    }
}
