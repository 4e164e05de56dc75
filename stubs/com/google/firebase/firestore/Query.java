// Stand-in for Firebase Firestore's Query (not served by the registry): filters, orders and limits a collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Builds immutable filtered, ordered and limited views of one collection path and evaluates them
 * in get() against the shared in-memory store, where the library queries a server or its cache;
 * get() returns an already completed task.
 */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Object[]> greaterThan = new ArrayList<>(); // {field, value}
    private final List<Object[]> orders = new ArrayList<>();      // {field, Direction}
    private long limit = -1;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(firestore, path);
        q.greaterThan.addAll(greaterThan);
        q.orders.addAll(orders);
        q.limit = limit;
        return q;
    }

    public Query whereGreaterThan(String field, Object value) {
        Query q = copy();
        q.greaterThan.add(new Object[]{field, FirebaseFirestore.encode(value, null)});
        return q;
    }

    public Query orderBy(String field, Direction direction) {
        Query q = copy();
        q.orders.add(new Object[]{field, direction});
        return q;
    }

    public Query limit(long limit) {
        if (limit <= 0) throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        Query q = copy();
        q.limit = limit;
        return q;
    }

    public Task<QuerySnapshot> get() {
        firestore.checkOpen();
        List<DocumentSnapshot> docs = new ArrayList<>();
        synchronized (FirebaseFirestore.STORE) {
            Map<String, Map<String, Object>> stored = FirebaseFirestore.STORE.get(path);
            if (stored != null) {
                for (String id : stored.keySet()) docs.add(new DocumentReference(firestore, path, id).snapshot());
            }
        }
        List<Object[]> sortBy = new ArrayList<>(orders);
        // An inequality filter without an explicit order sorts by its field, as Firestore does.
        if (sortBy.isEmpty() && !greaterThan.isEmpty()) sortBy.add(new Object[]{greaterThan.get(0)[0], Direction.ASCENDING});
        List<DocumentSnapshot> kept = new ArrayList<>();
        for (DocumentSnapshot doc : docs) {
            boolean keep = true;
            for (Object[] f : greaterThan) {
                Object v = doc.get((String) f[0]);
                keep &= v != null && rank(v) == rank(f[1]) && compare(v, f[1]) > 0;
            }
            // Documents that lack an ordered field are left out.
            for (Object[] o : sortBy) keep &= doc.get((String) o[0]) != null;
            if (keep) kept.add(doc);
        }
        Direction last = sortBy.isEmpty() ? Direction.ASCENDING : (Direction) sortBy.get(sortBy.size() - 1)[1];
        Collections.sort(kept, (a, b) -> {
            for (Object[] o : sortBy) {
                int c = compare(a.get((String) o[0]), b.get((String) o[0]));
                if (c != 0) return o[1] == Direction.DESCENDING ? -c : c;
            }
            int c = a.getId().compareTo(b.getId());
            return last == Direction.DESCENDING ? -c : c;
        });
        if (limit >= 0 && kept.size() > limit) kept = new ArrayList<>(kept.subList(0, (int) limit));
        return FirebaseFirestore.done(new QuerySnapshot(kept), null);
    }

    /** Firestore's order of value types: null, booleans, numbers, timestamps, strings, the rest. */
    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof Timestamp ? 3 : v instanceof String ? 4 : 5;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0 || a == null) return c;
        if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
        // NaN ranks above every number here because Double.compare puts it last, while Firestore
        // sorts NaN before all other numbers.
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return a instanceof Comparable ? ((Comparable) a).compareTo(b) : 0;
    }
}
