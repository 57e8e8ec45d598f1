// Stand-in for Firebase Firestore (an outside document database): a small in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Documents of one collection (or of every collection with one id) that pass all filters, sorted
 * by the orderBy fields and then by path, and cut to the limit, as Firestore evaluates them
 * whatever order the builder calls came in. As in Firestore, a document lacking a filtered or
 * sorted field is left out, and range filters only match values of the operand's type (dates are
 * compared as Timestamps, all numbers as numbers).
 */
public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    private enum Operator { EQUAL, IN, GREATER, GREATER_OR_EQUAL, LESS }

    private static final class Filter {
        final String field;
        final Operator operator;
        final Object operand;

        Filter(String field, Operator operator, Object operand) {
            this.field = field;
            this.operator = operator;
            this.operand = operand;
        }
    }

    private static final class Order {
        final String field;
        final boolean descending;

        Order(String field, boolean descending) {
            this.field = field;
            this.descending = descending;
        }
    }

    private final FirebaseFirestore mFirestore;
    private final String mCollectionPath;
    private final String mCollectionGroup;
    private final List<Filter> mFilters;
    private final List<Order> mOrders;
    private final long mLimit;

    Query(FirebaseFirestore firestore, String collectionPath, String collectionGroup) {
        this(firestore, collectionPath, collectionGroup, new ArrayList<>(), new ArrayList<>(), -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, String collectionGroup,
                  List<Filter> filters, List<Order> orders, long limit) {
        mFirestore = firestore;
        mCollectionPath = collectionPath;
        mCollectionGroup = collectionGroup;
        mFilters = filters;
        mOrders = orders;
        mLimit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(field, Operator.EQUAL, value);
    }

    public Query whereGreaterThan(String field, Object value) {
        return where(field, Operator.GREATER, value);
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return where(field, Operator.GREATER_OR_EQUAL, value);
    }

    public Query whereLessThan(String field, Object value) {
        return where(field, Operator.LESS, value);
    }

    /**
     * An empty list is accepted here and simply matches nothing, whereas Firestore rejects an
     * empty 'in' list with an IllegalArgumentException.
     */
    public Query whereIn(String field, List<?> values) {
        return where(field, Operator.IN, values);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Order> orders = new ArrayList<>(mOrders);
        orders.add(new Order(field, direction == Direction.DESCENDING));
        return new Query(mFirestore, mCollectionPath, mCollectionGroup, mFilters, orders, mLimit);
    }

    /**
     * A limit of zero gives an empty result and a negative one removes the limit in this stub,
     * whereas Firestore throws IllegalArgumentException for any limit that is not positive.
     */
    public Query limit(long limit) {
        return new Query(mFirestore, mCollectionPath, mCollectionGroup, mFilters, mOrders, limit);
    }

    public Task<QuerySnapshot> get() {
        // The read runs on the calling thread and the returned Task is already complete, unlike
        // Firestore, whose get() Task completes asynchronously.
        return Tasks.forResult(mFirestore.getStore().read(this::evaluate));
    }

    /** The whole store is local, so every source reads the same documents. */
    public Task<QuerySnapshot> get(Source source) {
        return get();
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return mFirestore.getStore().watch(this::evaluate, listener);
    }

    FirebaseFirestore getFirestore() {
        return mFirestore;
    }

    private Query where(String field, Operator operator, Object value) {
        List<Filter> filters = new ArrayList<>(mFilters);
        filters.add(new Filter(field, operator, DocumentMapper.normalise(value)));
        return new Query(mFirestore, mCollectionPath, mCollectionGroup, filters, mOrders, mLimit);
    }

    QuerySnapshot evaluate(Map<String, Map<String, Object>> documents) {
        List<Order> orders = new ArrayList<>(mOrders);
        // With no orderBy, Firestore sorts by the first range-filtered field.
        if (orders.isEmpty()) {
            mFilters.stream().filter(f -> f.operator != Operator.EQUAL && f.operator != Operator.IN)
                    .findFirst().ifPresent(f -> orders.add(new Order(f.field, false)));
        }

        List<String> matches = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : documents.entrySet()) {
            if (inScope(document.getKey()) && passes(document.getValue(), orders)) matches.add(document.getKey());
        }

        Comparator<String> byOrders = (a, b) -> 0;
        for (Order order : orders) {
            Comparator<String> byField = (a, b) -> compareValues(
                    DocumentSnapshot.valueAt(documents.get(a), order.field),
                    DocumentSnapshot.valueAt(documents.get(b), order.field));
            byOrders = byOrders.thenComparing(order.descending ? byField.reversed() : byField);
        }
        matches.sort(byOrders.thenComparing(Comparator.naturalOrder()));

        List<DocumentSnapshot> result = new ArrayList<>();
        for (String path : matches) {
            if (mLimit >= 0 && result.size() >= mLimit) break;
            result.add(new DocumentSnapshot(new DocumentReference(mFirestore, path), documents.get(path)));
        }
        return new QuerySnapshot(result);
    }

    private boolean inScope(String path) {
        String parent = Paths.parent(path);
        if (mCollectionPath != null) return mCollectionPath.equals(parent);
        return parent != null && Paths.lastSegment(parent).equals(mCollectionGroup)
                && parent.split("/").length % 2 == 1;
    }

    private boolean passes(Map<String, Object> data, List<Order> orders) {
        for (Order order : orders) {
            if (DocumentSnapshot.valueAt(data, order.field) == DocumentSnapshot.MISSING) return false;
        }
        for (Filter filter : mFilters) {
            Object value = DocumentSnapshot.valueAt(data, filter.field);
            if (value == DocumentSnapshot.MISSING || !matches(value, filter)) return false;
        }
        return true;
    }

    private static boolean matches(Object value, Filter filter) {
        switch (filter.operator) {
            case EQUAL:
                return isEqual(value, filter.operand);
            case IN:
                for (Object candidate : (List<?>) filter.operand) if (isEqual(value, candidate)) return true;
                return false;
            default:
                if (typeOrder(value) != typeOrder(filter.operand)) return false;
                int comparison = compareValues(value, filter.operand);
                return filter.operator == Operator.GREATER ? comparison > 0
                        : filter.operator == Operator.GREATER_OR_EQUAL ? comparison >= 0 : comparison < 0;
        }
    }

    private static boolean isEqual(Object a, Object b) {
        if (typeOrder(a) != typeOrder(b)) return false;
        return a instanceof List || a instanceof Map ? a.equals(b) : compareValues(a, b) == 0;
    }

    /** Firestore's order of types, then the values within a type. */
    private static int compareValues(Object a, Object b) {
        int byType = Integer.compare(typeOrder(a), typeOrder(b));
        if (byType != 0) return byType;
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        // NaN sorts above every number here, as Double.compare places it, whereas Firestore orders
        // NaN before all other numbers.
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Timestamp) return ((Timestamp) a).compareTo((Timestamp) b);
        if (a instanceof String) return ((String) a).compareTo((String) b);
        // Lists, maps and any other values all compare as equal here, so ordering by such a field
        // leaves the path as the only tie-breaker; Firestore instead orders arrays element by
        // element and maps by their entries.
        return 0;
    }

    private static int typeOrder(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        if (value instanceof List) return 5;
        return 6;
    }
}
