// Stand-in for Firebase Firestore (an outside document database): a small in-memory store.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The documents a query matched, in the query's order. */
public class QuerySnapshot implements DocumentStore.Snapshot {

    private final List<DocumentSnapshot> mDocuments;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        mDocuments = Collections.unmodifiableList(documents);
    }

    public List<DocumentSnapshot> getDocuments() {
        return mDocuments;
    }

    public boolean isEmpty() {
        return mDocuments.isEmpty();
    }

    public <T> List<T> toObjects(Class<T> valueType) {
        List<T> objects = new ArrayList<>();
        for (DocumentSnapshot document : mDocuments) objects.add(document.toObject(valueType));
        return objects;
    }

    @Override
    public Object content() {
        List<Object> content = new ArrayList<>();
        for (DocumentSnapshot document : mDocuments) content.add(document.content());
        return content;
    }
}
