// Stand-in for io.objectbox.BoxStore (ObjectBox Java API; the served library's native core does not run here).
package io.objectbox;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

/**
 * The store: one table per entity (rows of property id to value, keyed by object id), each kept in a
 * file "EntityDbName.db" of the store's directory and written when the outermost transaction that
 * changed it ends; a failed transaction drops its changes by reading the files again. Standalone
 * to-many relations are kept in "relations.db". Transactions run one at a time.
 */
public class BoxStore implements Closeable {
    private static final String RELATIONS = "relations";
    private static final Map<Class<?>, Meta> META = new ConcurrentHashMap<>();
    /** Directories of the open stores: two stores on one directory would not see each other's writes. */
    private static final Set<String> OPEN = ConcurrentHashMap.newKeySet();

    private final File directory;
    private final ReentrantLock lock = new ReentrantLock();
    private final Map<Class<?>, EntityInfo<?>> infos = new ConcurrentHashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new ConcurrentHashMap<>();
    private final Map<String, Object[]> tables = new HashMap<>();
    private final Set<String> dirty = new HashSet<>();
    private int txDepth;
    private long handles;
    private volatile boolean closed;

    BoxStore(File directory, List<EntityInfo<?>> entities) {
        this.directory = directory;
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IllegalStateException("Could not create directory: " + directory.getAbsolutePath());
        }
        // A second store on a directory that is still open fails here with IllegalStateException,
        // where ObjectBox reports the same case with its DbException.
        if (!OPEN.add(directory.getAbsolutePath())) {
            throw new IllegalStateException("Another BoxStore is still open for " + directory.getAbsolutePath());
        }
        for (EntityInfo<?> info : entities) infos.put(info.getEntityClass(), info);
    }

    public File getDirectory() {
        return directory;
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        checkOpen();
        return (Box<T>) boxes.computeIfAbsent(entityClass, c -> new Box<>(this, entityInfo(entityClass)));
    }

    public void runInTx(Runnable runnable) {
        callInTxNoException(() -> {
            runnable.run();
            return null;
        });
    }

    /**
     * Every transaction here, read or write, holds one lock for its whole run, so only one runs at
     * a time across all threads. A call from a thread that already holds the lock joins the outer
     * transaction through txDepth.
     */
    public <R> R callInTx(Callable<R> callable) throws Exception {
        checkOpen();
        lock.lock();
        txDepth++;
        boolean ok = false;
        try {
            R result = callable.call();
            ok = true;
            return result;
        } finally {
            if (--txDepth == 0) {
                if (ok) persist();
                else {
                    for (String name : dirty) tables.remove(name);
                    dirty.clear();
                }
            }
            lock.unlock();
        }
    }

    public <R> R callInTxNoException(Callable<R> callable) {
        try {
            return callInTx(callable);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void runInTxAsync(Runnable runnable, TxCallback<Void> callback) {
        // Each call starts a new thread here, while ObjectBox runs asynchronous transactions on
        // its own thread pool.
        new Thread(() -> a(this, runnable, callback), "ObjectBox-Tx").start();
    }

    /** Body of runInTxAsync: runs the transaction and tells the callback how it ended. */
    public static void a(BoxStore store, Runnable runnable, TxCallback<Void> callback) {
        try {
            store.runInTx(runnable);
            if (callback != null) callback.txFinished(null, null);
        } catch (Throwable e) {
            if (callback != null) callback.txFinished(null, e);
        }
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        lock.lock();
        try {
            if (!closed) OPEN.remove(directory.getAbsolutePath());
            closed = true;
            tables.clear();
            boxes.clear();
        } finally {
            lock.unlock();
        }
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("Store is closed");
    }

    // --- entities

    @SuppressWarnings("unchecked")
    <T> EntityInfo<T> entityInfo(Class<T> entityClass) {
        EntityInfo<?> info = infos.get(entityClass);
        // An entity class that was not in the list given to the constructor is still accepted
        // here: it is looked up through its generated Entity_ class and then cached. ObjectBox
        // knows only the entities of the model it was built with.
        if (info == null) {
            // The generated Entity_ class next to the entity describes it.
            try {
                Class<?> c = Class.forName(entityClass.getName() + "_", true, entityClass.getClassLoader());
                info = (EntityInfo<?>) c.getField("__INSTANCE").get(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(entityClass + " is not a known entity", e);
            }
            infos.put(entityClass, info);
        }
        return (EntityInfo<T>) info;
    }

    <T> Cursor<T> cursorFor(EntityInfo<T> info, Transaction tx) {
        return info.getCursorFactory().createCursor(tx, ++handles, this);
    }

    // --- tables (called with the lock held)

    @SuppressWarnings("unchecked")
    private Object[] table(String name) {
        Object[] t = tables.get(name);
        if (t == null) {
            File file = new File(directory, name + ".db");
            if (file.exists()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    t = (Object[]) in.readObject();
                } catch (IOException | ClassNotFoundException e) {
                    throw new IllegalStateException("Could not read " + file, e);
                }
            } else {
                // [0]: last id given, [1]: rows by id.
                t = new Object[]{0L, new TreeMap<Long, HashMap<Integer, Object>>()};
            }
            tables.put(name, t);
        }
        return t;
    }

    @SuppressWarnings("unchecked")
    private TreeMap<Long, HashMap<Integer, Object>> rows(EntityInfo<?> info) {
        return (TreeMap<Long, HashMap<Integer, Object>>) table(info.getDbName())[1];
    }

    private void persist() {
        for (String name : dirty) {
            File file = new File(directory, name + ".db");
            File tmp = new File(directory, name + ".db.tmp");
            // Each changed table is written whole with Java serialization to a temporary file,
            // which then replaces the old one. A put of one row therefore rewrites the entity's
            // entire file. ObjectBox instead keeps all entities in its own single database file,
            // in its own format. Files from a real ObjectBox store are never read here.
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
                out.writeObject(tables.get(name));
            } catch (IOException e) {
                throw new IllegalStateException("Could not write " + file, e);
            }
            if (!tmp.renameTo(file)) throw new IllegalStateException("Could not replace " + file);
        }
        dirty.clear();
    }

    long storeRow(EntityInfo<?> info, long key, HashMap<Integer, Object> row) {
        Object[] t = table(info.getDbName());
        long id = key != 0 ? key : (Long) t[0] + 1;
        t[0] = Math.max((Long) t[0], id);
        row.put(info.getIdProperty().id, id);
        rows(info).put(id, row);
        dirty.add(info.getDbName());
        return id;
    }

    HashMap<Integer, Object> row(EntityInfo<?> info, long id) {
        return rows(info).get(id);
    }

    List<HashMap<Integer, Object>> allRows(EntityInfo<?> info) {
        return new ArrayList<>(rows(info).values());
    }

    boolean removeRow(EntityInfo<?> info, long id) {
        dirty.add(info.getDbName());
        return rows(info).remove(id) != null;
    }

    void removeAllRows(EntityInfo<?> info) {
        dirty.add(info.getDbName());
        rows(info).clear();
    }

    /** Target ids of a standalone to-many relation, in order. */
    @Internal
    @SuppressWarnings("unchecked")
    public long[] internalRelationTargets(int relationId, long sourceId) {
        lock.lock();
        try {
            HashMap<Integer, Object> links = ((TreeMap<Long, HashMap<Integer, Object>>) table(RELATIONS)[1]).get(sourceId);
            long[] ids = links != null ? (long[]) links.get(relationId) : null;
            return ids != null ? ids.clone() : new long[0];
        } finally {
            lock.unlock();
        }
    }

    @Internal
    @SuppressWarnings("unchecked")
    public void internalSetRelationTargets(int relationId, long sourceId, long[] targetIds) {
        callInTxNoException(() -> {
            TreeMap<Long, HashMap<Integer, Object>> all = (TreeMap<Long, HashMap<Integer, Object>>) table(RELATIONS)[1];
            all.computeIfAbsent(sourceId, k -> new HashMap<>()).put(relationId, targetIds.clone());
            dirty.add(RELATIONS);
            return null;
        });
    }

    // --- objects

    /** Gives the entity its relation objects (made when missing) and this store. */
    @Internal
    public void internalPrepare(Object entity) {
        Meta meta = meta(entity.getClass(), entityInfo(entity.getClass()));
        try {
            for (Map.Entry<Field, RelationInfo<?, ?>> rel : meta.relations.entrySet()) {
                Field f = rel.getKey();
                Object value = f.get(entity);
                if (value == null) {
                    value = ToOne.class.isAssignableFrom(f.getType())
                            ? new ToOne<>(entity, rel.getValue()) : new ToMany<>(entity, rel.getValue());
                    f.set(entity, value);
                }
                if (value instanceof ToOne) ((ToOne<?>) value).internalSetStore(this);
                else ((ToMany<?>) value).internalSetStore(this);
            }
            if (meta.boxStoreField != null) meta.boxStoreField.set(entity, this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    <T> T read(EntityInfo<T> info, HashMap<Integer, Object> row) {
        Meta meta = meta(info.getEntityClass(), info);
        try {
            @SuppressWarnings("unchecked")
            T entity = (T) meta.create(row);
            for (Map.Entry<Property<?>, Field> p : meta.fields.entrySet()) {
                setField(p.getValue(), entity, row.get(p.getKey().id));
            }
            internalPrepare(entity);
            for (Map.Entry<Field, RelationInfo<?, ?>> rel : meta.relations.entrySet()) {
                Object value = rel.getKey().get(entity);
                Property<?> idProperty = rel.getValue().targetIdProperty;
                if (value instanceof ToOne && idProperty != null) {
                    Object targetId = row.get(idProperty.id);
                    ((ToOne<?>) value).setTargetId(targetId instanceof Number ? ((Number) targetId).longValue() : 0);
                }
            }
            return entity;
        } catch (Exception e) {
            throw new IllegalStateException("Could not read " + info.getEntityName(), e);
        }
    }

    private static void setField(Field f, Object entity, Object v) throws IllegalAccessException {
        if (v != null || !f.getType().isPrimitive()) f.set(entity, value(f.getType(), v));
    }

    /** A stored value as type [t]; null as a primitive is its zero. */
    private static Object value(Class<?> t, Object v) {
        if (v == null) return t.isPrimitive() ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(t, 1), 0) : null;
        if (!(v instanceof Number)) return v;
        Number n = (Number) v;
        if (t == long.class || t == Long.class) return n.longValue();
        if (t == int.class || t == Integer.class) return n.intValue();
        if (t == boolean.class || t == Boolean.class) return n.longValue() != 0;
        if (t == short.class || t == Short.class) return n.shortValue();
        if (t == byte.class || t == Byte.class) return n.byteValue();
        if (t == char.class || t == Character.class) return (char) n.intValue();
        if (t == float.class || t == Float.class) return n.floatValue();
        if (t == double.class || t == Double.class) return n.doubleValue();
        return v;
    }

    private static Meta meta(Class<?> entityClass, EntityInfo<?> info) {
        return META.computeIfAbsent(entityClass, c -> new Meta(c, info));
    }

    /** How an entity class maps to its properties and relations, found once by reflection. */
    private static final class Meta {
        final Class<?> type;
        final Map<Property<?>, Field> fields = new HashMap<>();
        final Map<Field, RelationInfo<?, ?>> relations = new HashMap<>();
        final Field boxStoreField;
        Constructor<?> constructor;
        /** The constructor that takes every persisted property, in the properties' order, as ObjectBox uses when there is one. */
        Constructor<?> allArgs;
        final List<Property<?>> persisted = new ArrayList<>();

        Meta(Class<?> type, EntityInfo<?> info) {
            this.type = type;
            for (Property<?> p : info.getAllProperties()) {
                Field f = field(type, p.name);
                if (f != null && !p.isVirtual) {
                    fields.put(p, f);
                    persisted.add(p);
                }
            }
            for (Constructor<?> c : type.getDeclaredConstructors()) {
                Class<?>[] params = c.getParameterTypes();
                boolean all = params.length == persisted.size() && params.length > 0;
                for (int i = 0; all && i < params.length; i++) all = params[i] == fields.get(persisted.get(i)).getType();
                if (all) {
                    c.setAccessible(true);
                    allArgs = c;
                }
            }
            for (Field rf : info.getClass().getFields()) {
                if (Modifier.isStatic(rf.getModifiers()) && RelationInfo.class.isAssignableFrom(rf.getType())) {
                    Field f = field(type, rf.getName());
                    if (f != null && (ToOne.class.isAssignableFrom(f.getType()) || ToMany.class.isAssignableFrom(f.getType()))) {
                        try {
                            relations.put(f, (RelationInfo<?, ?>) rf.get(null));
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
            boxStoreField = field(type, "__boxStore");
            try {
                constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                constructor = null;
            }
        }

        Object create(Map<Integer, Object> row) throws Exception {
            if (allArgs != null) {
                Object[] args = new Object[persisted.size()];
                for (int i = 0; i < args.length; i++) args[i] = value(allArgs.getParameterTypes()[i], row.get(persisted.get(i).id));
                return allArgs.newInstance(args);
            }
            if (constructor != null) return constructor.newInstance();
            return com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance(type);
        }

        private static Field field(Class<?> type, String name) {
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f;
                } catch (NoSuchFieldException ignored) {
                }
            }
            return null;
        }
    }

    // --- helpers for Box (lock held by the caller through the store's transaction)

    <R> R locked(Callable<R> read) {
        checkOpen();
        lock.lock();
        try {
            return read.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            lock.unlock();
        }
    }
}
