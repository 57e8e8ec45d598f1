// Stand-in for Firebase Firestore (an outside document database): a small in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Writes gathered here take effect together on commit(), or not at all. */
public class WriteBatch {

    private final DocumentStore mStore;
    private final List<DocumentStore.Write> mWrites = new ArrayList<>();

    WriteBatch(DocumentStore store) {
        mStore = store;
    }

    public WriteBatch set(DocumentReference documentRef, Object data) {
        mWrites.add(DocumentStore.set(documentRef.getPath(), DocumentMapper.toData(data), false));
        return this;
    }

    public WriteBatch update(DocumentReference documentRef, Map<String, Object> data) {
        mWrites.add(DocumentStore.update(documentRef.getPath(), data));
        return this;
    }

    public Task<Void> commit() {
        return mStore.commit(mWrites);
    }
}
