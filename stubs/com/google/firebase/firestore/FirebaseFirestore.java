// Stand-in for Firebase Firestore (not served by the registry): an in-memory document store shared by every instance.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    // Collection path -> document id -> fields (nested maps for map fields).
    static final Map<String, TreeMap<String, Map<String, Object>>> STORE = new HashMap<>();

    static {
        // The app's server holds appdata/info and one refer code from the start: the app only
        // updates and reads them.
        Map<String, Object> info = new HashMap<>();
        info.put("users", 0L);
        STORE.computeIfAbsent("appdata", c -> new TreeMap<>()).put("info", info);
        Map<String, Object> referCode = new HashMap<>();
        referCode.put("myReferCode", "1000");
        STORE.computeIfAbsent("referCodes", c -> new TreeMap<>()).put("1000", referCode);
    }
    private static FirebaseFirestore instance;
    private boolean terminated;

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        checkOpen();
        if (collectionPath.isEmpty() || collectionPath.split("/", -1).length % 2 == 0) {
            throw new IllegalArgumentException("Invalid collection reference: " + collectionPath);
        }
        return new CollectionReference(this, collectionPath);
    }

    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        checkOpen();
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        // The function runs after the call returns; its writes are applied together at the end.
        new Handler(Looper.getMainLooper()).post(() -> {
            Transaction transaction = new Transaction(this);
            try {
                TResult result = updateFunction.apply(transaction);
                transaction.commit();
                source.setResult(result);
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    public Task<Void> terminate() {
        synchronized (FirebaseFirestore.class) {
            terminated = true;
            if (instance == this) instance = null;
        }
        return done(null, null);
    }

    void checkOpen() {
        if (terminated) throw new IllegalStateException("The client has already been terminated");
    }

    // A completed task: its listeners still run on the main looper after the caller has returned.
    static <T> Task<T> done(T result, Exception error) {
        return error == null ? Tasks.forResult(result) : Tasks.forException(error);
    }

    /** Reads a dotted field path ("rewardWeekly.year_2026_week_50") through nested maps. */
    static Object getPath(Map<String, Object> data, String path) {
        Object value = data;
        for (String part : path.split("\\.")) {
            if (!(value instanceof Map)) return null;
            value = ((Map<?, ?>) value).get(part);
        }
        return value;
    }

    /** Writes one dotted field path (update); parent maps are made where missing. */
    @SuppressWarnings("unchecked")
    static void setPath(Map<String, Object> data, String path, Object value) {
        String[] parts = path.split("\\.");
        Map<String, Object> parent = data;
        for (int i = 0; i < parts.length - 1; i++) {
            Object child = parent.get(parts[i]);
            if (!(child instanceof Map)) parent.put(parts[i], child = new HashMap<String, Object>());
            parent = (Map<String, Object>) child;
        }
        String leaf = parts[parts.length - 1];
        parent.put(leaf, encode(value, parent.get(leaf)));
    }

    /** Merges the fields of set(..., merge): map values into the stored maps, keys taken as written. */
    @SuppressWarnings("unchecked")
    static void merge(Map<String, Object> target, Map<?, ?> fields) {
        for (Map.Entry<?, ?> e : fields.entrySet()) {
            String key = String.valueOf(e.getKey());
            Object old = target.get(key);
            if (e.getValue() instanceof Map) {
                Map<String, Object> child = old instanceof Map ? (Map<String, Object>) old : new HashMap<>();
                merge(child, (Map<?, ?>) e.getValue());
                target.put(key, child);
            } else {
                target.put(key, encode(e.getValue(), old));
            }
        }
    }

    /** Turns a value given by the app into a stored one: ints to longs, POJOs to maps, FieldValues applied to the old value. */
    static Object encode(Object value, Object old) {
        if (value instanceof FieldValue) return ((FieldValue) value).apply(old);
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof Date) return new Timestamp((Date) value);
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Timestamp || value instanceof byte[]) return value;
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(encode(item, null));
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        if (value instanceof Map) {
            merge(map, (Map<?, ?>) value);
            return map;
        }
        // A POJO: each public getter (getName, isActive) becomes a field.
        for (Method m : value.getClass().getMethods()) {
            String name = m.getName();
            int skip = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
            if (skip == 0 || name.length() == skip || m.getParameterCount() != 0 || Modifier.isStatic(m.getModifiers())
                    || m.getDeclaringClass() == Object.class) continue;
            try {
                map.put(Character.toLowerCase(name.charAt(skip)) + name.substring(skip + 1), encode(m.invoke(value), null));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not serialize object: " + name, e);
            }
        }
        return map;
    }

    /** A deep copy, so that snapshots do not change when the store does. */
    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) map.put(e.getKey(), copy(e.getValue()));
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(copy(item));
            return list;
        }
        return value;
    }
}
