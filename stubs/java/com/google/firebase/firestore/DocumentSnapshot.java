// Stand-in for Firebase Firestore (an outside document database): a small in-memory store.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.Map;

/** A document as it was when read; exists() is false when there was none at that path. */
public class DocumentSnapshot implements DocumentStore.Snapshot {

    /** Marks a field path that leads nowhere, as opposed to a field holding null. */
    static final Object MISSING = new Object();

    private final DocumentReference mReference;
    private final Map<String, Object> mData;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        mReference = reference;
        mData = data;
    }

    public boolean exists() {
        return mData != null;
    }

    public String getId() {
        return mReference.getId();
    }

    public DocumentReference getReference() {
        return mReference;
    }

    /** The value at a (dotted) field path, or null. */
    public Object get(String field) {
        Object value = valueAt(mData, field);
        return value == MISSING ? null : value;
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    /** The fields as an object of the given class, or null when the document does not exist. */
    public <T> T toObject(Class<T> valueType) {
        return mData == null ? null : DocumentMapper.toObject(mData, valueType);
    }

    @Override
    public Object content() {
        return Arrays.asList(mReference.getPath(), mData);
    }

    static Object valueAt(Map<String, Object> data, String fieldPath) {
        Object value = data;
        for (String name : fieldPath.split("\\.")) {
            if (!(value instanceof Map) || !((Map<?, ?>) value).containsKey(name)) return MISSING;
            value = ((Map<?, ?>) value).get(name);
        }
        return value;
    }
}
