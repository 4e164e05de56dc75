// Stand-in for Firebase Firestore's DocumentSnapshot (not served by the registry): a copy of one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

/**
 * Holds a deep copy of the document taken when the snapshot is made, so later writes to the store
 * do not change what it returns.
 */
public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    @SuppressWarnings("unchecked")
    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = (Map<String, Object>) FirebaseFirestore.copy(data);
    }

    public String getId() {
        return reference.getId();
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return exists() ? (Map<String, Object>) FirebaseFirestore.copy(data) : null;
    }

    public Object get(String field) {
        return exists() ? FirebaseFirestore.getPath(data, field) : null;
    }

    public String getString(String field) {
        return (String) castTo(get(field), String.class, field);
    }

    public Long getLong(String field) {
        Number n = (Number) castTo(get(field), Number.class, field);
        return n == null ? null : n.longValue();
    }

    private static Object castTo(Object value, Class<?> type, String field) {
        if (value != null && !type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getSimpleName());
        }
        return value;
    }

    /** Fills a new object of the class through its setters, or its fields where there is no setter. */
    public <T> T toObject(Class<T> valueType) {
        if (!exists()) return null;
        try {
            Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Map.Entry<String, Object> e : data.entrySet()) {
                String name = e.getKey();
                String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
                Method method = null;
                for (Method m : valueType.getMethods()) {
                    if (m.getName().equals(setter) && m.getParameterCount() == 1) method = m;
                }
                if (method != null) {
                    method.invoke(object, convert(e.getValue(), method.getParameterTypes()[0]));
                    continue;
                }
                for (Class<?> c = valueType; c != null && c != Object.class; c = c.getSuperclass()) {
                    try {
                        Field field = c.getDeclaredField(name);
                        field.setAccessible(true);
                        field.set(object, convert(e.getValue(), field.getType()));
                        break;
                    } catch (NoSuchFieldException ignored) {
                        // Firestore ignores stored fields the class does not have.
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object to " + valueType.getName(), e);
        }
    }

    /**
     * Only numbers, Timestamps and nulls are adapted to the target type; a stored map is passed on
     * as it is, so a nested custom class is not filled as Firestore fills it, and the reflective
     * set then fails.
     */
    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
            if (type == String.class) return String.valueOf(n);
        }
        if (value instanceof Timestamp && type == Date.class) return ((Timestamp) value).toDate();
        if (value == null && type.isPrimitive()) {
            return type == boolean.class ? Boolean.FALSE : convert(0L, type);
        }
        return value;
    }
}
