// Stand-in for Firebase Firestore (an outside document database): a small in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** A collection's path; as a Query it returns all of the collection's documents. */
public class CollectionReference extends Query {

    private final String mPath;

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, null);
        mPath = path;
    }

    /** A new document with an id made here, so it is known before anything is written. */
    public DocumentReference document() {
        return document(getFirestore().getStore().newId());
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(getFirestore(), Paths.check(mPath + "/" + documentPath, false));
    }

    /** Writes the data as a new document with a made-up id. */
    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = document();
        Task<Void> written = reference.set(data);
        return written.isSuccessful() ? Tasks.forResult(reference) : Tasks.forException(written.getException());
    }

    /** The document this collection sits under, or null for a top-level collection. */
    public DocumentReference getParent() {
        String parent = Paths.parent(mPath);
        return parent == null ? null : new DocumentReference(getFirestore(), parent);
    }
}
