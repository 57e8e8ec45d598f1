// Stand-in for Firebase Firestore (an outside document database): a small in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** One document's path. Writes take effect at once; their Tasks are already complete. */
public class DocumentReference {

    private final FirebaseFirestore mFirestore;
    private final String mPath;

    DocumentReference(FirebaseFirestore firestore, String path) {
        mFirestore = firestore;
        mPath = path;
    }

    public String getId() {
        return Paths.lastSegment(mPath);
    }

    public CollectionReference getParent() {
        return new CollectionReference(mFirestore, Paths.parent(mPath));
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(mFirestore, Paths.check(mPath + "/" + collectionPath, true));
    }

    /** Replaces the document with the fields of a map or bean. */
    public Task<Void> set(Object data) {
        return commit(DocumentStore.set(mPath, DocumentMapper.toData(data), false));
    }

    /** With SetOptions.merge(), fields the data does not name are kept (nested maps too). */
    public Task<Void> set(Object data, SetOptions options) {
        return commit(DocumentStore.set(mPath, DocumentMapper.toData(data), options != null));
    }

    /** Changes the given (dotted) fields of an existing document; fails if there is none. */
    public Task<Void> update(Map<String, Object> data) {
        return commit(DocumentStore.update(mPath, data));
    }

    /** Field, value, then more field and value pairs. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Fields and values must come in pairs");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }

    /** Removes the document; its sub-collections stay, as in Firestore. */
    public Task<Void> delete() {
        return commit(DocumentStore.delete(mPath));
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(mFirestore.getStore().read(this::snapshot));
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return mFirestore.getStore().watch(this::snapshot, listener);
    }

    DocumentSnapshot snapshot(Map<String, Map<String, Object>> documents) {
        return new DocumentSnapshot(this, documents.get(mPath));
    }

    String getPath() {
        return mPath;
    }

    private Task<Void> commit(DocumentStore.Write write) {
        return mFirestore.getStore().commit(Collections.singletonList(write));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentReference && ((DocumentReference) other).mPath.equals(mPath);
    }

    @Override
    public int hashCode() {
        return mPath.hashCode();
    }
}
