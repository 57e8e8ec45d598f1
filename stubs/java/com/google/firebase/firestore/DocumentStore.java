// Stand-in for Firebase Firestore (an outside document database): a small in-memory store.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import timber.log.Timber;

/**
 * The documents behind one FirebaseFirestore, keyed by full path ("user/u1/athlete/a1"), with the
 * live listeners on them. Every document is a frozen map of normalised values, so snapshots can
 * share it. Writes apply at once, as Firestore applies them to its local cache before the server
 * answers; listeners hear of them on the main thread, and only when what they see has changed.
 * The store starts from the seed on the class path (firebase-seed.json): its "documents" by path,
 * where "$template" names shared fields kept once under "templates".
 */
final class DocumentStore {

    private static final String SEED_RESOURCE = "/firebase-seed.json";
    private static final String SEED_TIMESTAMP = "$timestamp";
    private static final String SEED_TEMPLATE = "$template";
    private static final String AUTO_ID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final Object mLock = new Object();
    private final List<Watch<?>> mWatches = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final SecureRandom mRandom = new SecureRandom();
    private Map<String, Map<String, Object>> mDocuments = new TreeMap<>();

    DocumentStore() {
        loadSeed();
    }

    /** What a listener compares to tell whether its view has changed. */
    interface Snapshot {
        Object content();
    }

    /** One write: the document at path gets the fields change makes of its current ones. */
    static final class Write {
        final String path;
        final Change change;

        private Write(String path, Change change) {
            this.path = path;
            this.change = change;
        }
    }

    /** The new fields given the current ones; null stands for no document, both ways. */
    private interface Change {
        Map<String, Object> apply(Map<String, Object> current) throws FirebaseFirestoreException;
    }

    static Write set(String path, Map<String, Object> data, boolean merge) {
        return new Write(path, current -> {
            Map<String, Object> result = merge && current != null ? thaw(current) : new LinkedHashMap<>();
            mergeInto(result, data);
            return result;
        });
    }

    /** Field paths may be dotted ("preferences.imperialSystemEnabled"); the document must exist. */
    static Write update(String path, Map<String, Object> data) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            fields.put(entry.getKey(), DocumentMapper.normalise(entry.getValue()));
        }
        return new Write(path, current -> {
            if (current == null) throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path);
            Map<String, Object> result = thaw(current);
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                String[] names = field.getKey().split("\\.");
                Map<String, Object> parent = result;
                for (int i = 0; i < names.length - 1; i++) {
                    if (!(parent.get(names[i]) instanceof Map)) parent.put(names[i], new LinkedHashMap<>());
                    parent = castMap(parent.get(names[i]));
                }
                String name = names[names.length - 1];
                parent.put(name, resolve(field.getValue(), parent.get(name)));
            }
            return result;
        });
    }

    static Write delete(String path) {
        return new Write(path, current -> null);
    }

    /** Applies the writes in order, all or none, then brings derived documents and listeners up to date. */
    Task<Void> commit(List<Write> writes) {
        synchronized (mLock) {
            Map<String, Map<String, Object>> before = new TreeMap<>(mDocuments);
            List<String> written = new ArrayList<>();
            try {
                for (Write write : writes) {
                    putDocument(write.path, write.change.apply(mDocuments.get(write.path)));
                    written.add(write.path);
                }
            } catch (FirebaseFirestoreException e) {
                mDocuments = before;
                return Tasks.forException(e);
            }
            MeasurementAggregates.update(this, before, written);
            for (Watch<?> watch : new ArrayList<>(mWatches)) watch.refresh(false);
        }
        return Tasks.forResult(null);
    }

    /** Runs a read over a consistent state of the store. */
    <T> T read(Function<Map<String, Map<String, Object>>, T> view) {
        synchronized (mLock) {
            return view.apply(mDocuments);
        }
    }

    /** Calls the listener with the view now and after each change to it, always on the main thread. */
    <T extends Snapshot> ListenerRegistration watch(Function<Map<String, Map<String, Object>>, T> view,
                                                    EventListener<T> listener) {
        Watch<T> watch = new Watch<>(view, listener);
        synchronized (mLock) {
            mWatches.add(watch);
            watch.refresh(true);
        }
        return watch;
    }

    /** The documents as they stand, for derived writes made while a commit holds the lock. */
    Map<String, Map<String, Object>> documents() {
        return mDocuments;
    }

    /** Stores (or, for null, removes) a document; the caller holds the lock. */
    void putDocument(String path, Map<String, Object> data) {
        if (data == null) mDocuments.remove(path);
        else mDocuments.put(path, freeze(data));
    }

    /** A new document id like Firestore's: 20 random letters and digits. */
    String newId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(AUTO_ID_CHARS.charAt(mRandom.nextInt(AUTO_ID_CHARS.length())));
        return id.toString();
    }

    private final class Watch<T extends Snapshot> implements ListenerRegistration {
        private final Function<Map<String, Map<String, Object>>, T> mView;
        private final EventListener<T> mListener;
        private Object mLastContent;
        private volatile boolean mRemoved;

        Watch(Function<Map<String, Map<String, Object>>, T> view, EventListener<T> listener) {
            mView = view;
            mListener = listener;
        }

        /** Called with the lock held. */
        void refresh(boolean first) {
            T snapshot = mView.apply(mDocuments);
            Object content = snapshot.content();
            if (!first && content.equals(mLastContent)) return;
            mLastContent = content;
            mMainHandler.post(() -> {
                if (!mRemoved) mListener.onEvent(snapshot, null);
            });
        }

        @Override
        public void remove() {
            mRemoved = true;
            synchronized (mLock) {
                mWatches.remove(this);
            }
        }
    }

    // --- values ---

    /** Writes src into target; nested maps merge key by key, FieldValues transform what is there. */
    private static void mergeInto(Map<String, Object> target, Map<String, Object> src) {
        for (Map.Entry<String, Object> entry : src.entrySet()) {
            Object value = entry.getValue();
            Object current = target.get(entry.getKey());
            if (value instanceof Map && current instanceof Map) {
                mergeInto(castMap(current), castMap(value));
            } else {
                target.put(entry.getKey(), resolve(value, current));
            }
        }
    }

    private static Object resolve(Object value, Object current) {
        if (value instanceof FieldValue) return ((FieldValue) value).applyTo(current);
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            mergeInto(map, castMap(value));
            return map;
        }
        return value;
    }

    private static Map<String, Object> freeze(Map<String, Object> map) {
        Map<String, Object> frozen = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) frozen.put(entry.getKey(), freezeValue(entry.getValue()));
        return Collections.unmodifiableMap(frozen);
    }

    private static Object freezeValue(Object value) {
        if (value instanceof Map) return freeze(castMap(value));
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) list.add(freezeValue(element));
            return Collections.unmodifiableList(list);
        }
        return value;
    }

    /** A mutable deep copy of a frozen map. */
    private static Map<String, Object> thaw(Map<String, Object> map) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            copy.put(entry.getKey(), value instanceof Map ? thaw(castMap(value))
                    : value instanceof List ? new ArrayList<>((List<?>) value) : value);
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object map) {
        return (Map<String, Object>) map;
    }

    // --- seed ---

    private void loadSeed() {
        try (InputStream stream = DocumentStore.class.getResourceAsStream(SEED_RESOURCE)) {
            if (stream == null) {
                Timber.w("No %s on the class path: the store starts empty", SEED_RESOURCE);
                return;
            }
            Map<?, ?> seed = DocumentMapper.readJson(stream);
            Map<?, ?> templates = (Map<?, ?>) seed.get("templates");
            for (Map.Entry<?, ?> document : ((Map<?, ?>) seed.get("documents")).entrySet()) {
                // A document naming a template gets the template's fields first (the exercises of
                // one family share their category, instructions and metrics).
                Map<String, Object> data = new LinkedHashMap<>();
                Map<?, ?> fields = (Map<?, ?>) document.getValue();
                if (fields.get(SEED_TEMPLATE) != null) data.putAll(castMap(templates.get(fields.get(SEED_TEMPLATE))));
                data.putAll(castMap(fields));
                data.remove(SEED_TEMPLATE);
                mDocuments.put((String) document.getKey(), freeze(castMap(DocumentMapper.normalise(decodeSeed(data)))));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Unreadable " + SEED_RESOURCE, e);
        }
    }

    /** JSON has no date type, so the seed writes a Timestamp as {"$timestamp": "2000-01-31T00:00:00Z"}. */
    private static Object decodeSeed(Object value) {
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.size() == 1 && map.get(SEED_TIMESTAMP) instanceof String) {
                return new Timestamp(Date.from(Instant.parse((String) map.get(SEED_TIMESTAMP))));
            }
            Map<String, Object> decoded = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) decoded.put((String) entry.getKey(), decodeSeed(entry.getValue()));
            return decoded;
        }
        if (value instanceof List) {
            List<Object> decoded = new ArrayList<>();
            for (Object element : (List<?>) value) decoded.add(decodeSeed(element));
            return decoded;
        }
        return value;
    }
}
