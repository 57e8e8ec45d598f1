// Stand-in for Firebase Firestore (an outside document database): a small in-memory store.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

/**
 * Array transforms for set/update: the new array is worked out from the value stored at the time
 * of the write, so concurrent writers do not overwrite each other's elements.
 */
public abstract class FieldValue {

    private final List<Object> mElements;

    private FieldValue(Object... elements) {
        mElements = new ArrayList<>();
        for (Object element : elements) mElements.add(DocumentMapper.normalise(element));
    }

    /** Adds each element that the array does not hold yet; a missing or non-array field becomes the elements. */
    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(elements) {
            @Override
            Object applyTo(Object current) {
                List<Object> result = current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
                for (Object element : getElements()) if (!result.contains(element)) result.add(element);
                return result;
            }
        };
    }

    /** Removes every copy of each element; a missing or non-array field becomes an empty array. */
    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue(elements) {
            @Override
            Object applyTo(Object current) {
                List<Object> result = current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
                result.removeAll(getElements());
                return result;
            }
        };
    }

    List<Object> getElements() {
        return mElements;
    }

    /** The field's new value, given its stored value (null when absent). */
    abstract Object applyTo(Object current);
}
