// Stand-in for Firebase Firestore (an outside document database): a small in-memory store.
package com.google.firebase.firestore;

/** Cache settings. Everything is kept in memory, so the size is recorded and nothing more. */
public final class FirebaseFirestoreSettings {

    public static final long CACHE_SIZE_UNLIMITED = -1L;

    private final long mCacheSizeBytes;

    private FirebaseFirestoreSettings(long cacheSizeBytes) {
        mCacheSizeBytes = cacheSizeBytes;
    }

    public static final class Builder {
        private long mCacheSizeBytes = 100L * 1024 * 1024;

        public Builder() {}

        public Builder setCacheSizeBytes(long cacheSizeBytes) {
            mCacheSizeBytes = cacheSizeBytes;
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(mCacheSizeBytes);
        }
    }
}
