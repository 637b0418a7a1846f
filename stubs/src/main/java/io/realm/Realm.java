/*
 * Inserts, createObject, delete and deleteFromRealm work in this stub with no open write
 * transaction, where Realm throws IllegalStateException for a change made outside beginTransaction
 * and commitTransaction.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for Realm's Realm: an in-memory store, one per configuration name, kept for the life of
 * the process. Stored objects are copies (without @Ignore fields); queries hand back the stored
 * objects, so changes made to them in a transaction stay.
 */
public class Realm {
    private static final Map<String, Map<Class<?>, List<RealmObject>>> STORES = new HashMap<>();
    /** Bumped on every change, so that RealmResults read the store again. */
    static int version;

    private final Map<Class<?>, List<RealmObject>> tables;
    private Map<Class<?>, List<RealmObject>> before;

    private Realm(Map<Class<?>, List<RealmObject>> tables) {
        this.tables = tables;
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Map<Class<?>, List<RealmObject>> tables = STORES.get(configuration.name);
        if (tables == null) {
            tables = new HashMap<>();
            STORES.put(configuration.name, tables);
        }
        return new Realm(tables);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * A second call before commit or cancel just takes a fresh snapshot here, where Realm throws
     * IllegalStateException for a nested transaction; nor does this wait for another instance's
     * open transaction as Realm does.
     */
    public void beginTransaction() {
        synchronized (Realm.class) {
            before = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                before.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
    }

    public void commitTransaction() {
        synchronized (Realm.class) {
            before = null;
            version++;
        }
    }

    /** Puts back the objects that were stored when the transaction began. */
    public void cancelTransaction() {
        synchronized (Realm.class) {
            if (before == null) return;
            for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                List<RealmObject> table = e.getValue();
                for (RealmObject o : table) o.realmTable = null;
                table.clear();
                List<RealmObject> old = before.get(e.getKey());
                if (old != null) table.addAll(old);
                for (RealmObject o : table) o.realmTable = table;
            }
            before = null;
            version++;
        }
    }

    /** The store stays for the process; nothing to free. */
    public void close() {
    }

    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (Realm.class) {
            List<RealmObject> table = table(clazz);
            for (RealmObject o : table) o.realmTable = null;
            table.clear();
            version++;
        }
    }

    public void insert(RealmObject object) {
        add(copy(object));
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        E object = newInstance(clazz);
        try {
            primaryKey(clazz).set(object, primaryKeyValue);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        add(object);
        return object;
    }

    /** A plain copy of a stored object, no longer tied to the store. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        return copy(object);
    }

    List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    private void add(RealmObject object) {
        synchronized (Realm.class) {
            List<RealmObject> table = table(object.getClass());
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object value = value(object, key.getName());
                for (RealmObject o : table) {
                    if (Objects.equals(value(o, key.getName()), value)) {
                        throw new IllegalArgumentException("Primary key value already exists: " + value);
                    }
                }
            }
            table.add(object);
            object.realmTable = table;
            version++;
        }
    }

    /** The value of a model field by its name, as queries give it. */
    static Object value(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != RealmObject.class && c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != RealmObject.class && c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Each field value is copied as it is, so a referenced model object or list is shared with the
     * source, while Realm copies related objects too.
     */
    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copy(E source) {
        E target = (E) newInstance(source.getClass());
        for (Class<?> c = source.getClass(); c != RealmObject.class && c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    f.set(target, f.get(source));
                } catch (IllegalAccessException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        return target;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a no-argument constructor.", e);
        }
    }
}
