/*
 * Stand-in for Realm (io.realm), whose native database does not run on a JVM: an in-memory object
 * store with the members the app calls. Stored and returned objects are copies, as Realm's are.
 */
package io.realm;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.PrimaryKey;

/**
 * One store per configuration path, kept for the life of the process. Writes must happen between
 * beginTransaction and commitTransaction.
 */
public class Realm {
    private static final Map<String, Realm> STORES = new HashMap<>();
    private static File filesDir;
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, List<RealmModel>> objects = new HashMap<>();
    private boolean inTransaction;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        filesDir = context.getFilesDir();
    }

    static synchronized File filesDir() {
        if (filesDir == null) {
            throw new IllegalStateException("Call Realm.init(Context) before creating a RealmConfiguration.");
        }
        return filesDir;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.setDefaultConfiguration() first.");
        }
        // The same instance serves every thread and is never closed or counted; Realm's instances
        // are counted per thread, must be closed, and throw when used from another thread.
        Realm realm = STORES.get(defaultConfiguration.getPath());
        if (realm == null) {
            realm = new Realm();
            STORES.put(defaultConfiguration.getPath(), realm);
        }
        return realm;
    }

    public synchronized void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    public synchronized void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public synchronized <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, stored(clazz));
    }

    public synchronized void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        objects.remove(clazz);
    }

    /**
     * Stores a copy; an object whose @PrimaryKey matches a stored one replaces it.
     */
    public synchronized <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        @SuppressWarnings("unchecked")
        List<E> list = stored((Class<E>) object.getClass());
        Field key = primaryKey(object.getClass());
        if (key == null) {
            throw new IllegalArgumentException(object.getClass().getSimpleName() + " has no @PrimaryKey.");
        }
        E copy = copy(object);
        Object id = read(key, object);
        // A null key never matches here, so each null-keyed object is added anew; Realm treats
        // null as one key value and replaces the stored one.
        for (int i = 0; i < list.size(); i++) {
            if (id != null && id.equals(read(key, list.get(i)))) {
                list.set(i, copy);
                return copy(copy);
            }
        }
        list.add(copy);
        // The caller gets a detached copy, so later changes to it never reach the store; Realm
        // returns a managed object whose setters write through inside a transaction.
        return copy(copy);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        // Copies any object, stored or not; Realm throws IllegalArgumentException for an object it
        // does not manage.
        return copy(object);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    synchronized boolean removeStored(List<? extends RealmModel> toRemove) {
        boolean removed = false;
        for (List<RealmModel> list : objects.values()) {
            removed |= list.removeIf(object -> toRemove.stream().anyMatch(candidate -> candidate == object));
        }
        return removed;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> List<E> stored(Class<E> clazz) {
        return (List<E>) (List<?>) objects.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object fieldValue(Object object, String fieldName) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                return read(field, object);
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + object.getClass().getSimpleName());
    }

    /**
     * A deep copy: nested models, lists and dates are copied, other values are immutable.
     */
    @SuppressWarnings("unchecked")
    static <T> T copy(T value) {
        if (value instanceof RealmModel) {
            try {
                Constructor<?> constructor = value.getClass().getDeclaredConstructor();
                constructor.setAccessible(true);
                Object copy = constructor.newInstance();
                for (Field field : fields(value.getClass())) {
                    field.set(copy, copy(field.get(value)));
                }
                return (T) copy;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot copy " + value.getClass().getName(), e);
            }
        }
        if (value instanceof Collection) {
            Collection<Object> copy = value instanceof RealmList ? new RealmList<>() : new ArrayList<>();
            for (Object element : (Collection<Object>) value) {
                copy.add(copy(element));
            }
            return (T) copy;
        }
        if (value instanceof Date) {
            return (T) new Date(((Date) value).getTime());
        }
        return value;
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
