// Stand-in for io.objectbox.Box (ObjectBox Java API; the served library's native core does not run here).
package io.objectbox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.query.QueryBuilder;

/** The objects of one entity class in a {@link BoxStore}. */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public BoxStore getStore() {
        return store;
    }

    public Class<T> getEntityClass() {
        return info.getEntityClass();
    }

    @Internal
    public EntityInfo<T> getEntityInfo() {
        return info;
    }

    public long getId(T entity) {
        return info.getIdGetter().getId(entity);
    }

    /** Stores the object (a new one when its id is 0, which then gets its id) and returns the id. */
    public long put(T entity) {
        return store.callInTxNoException(() -> {
            store.internalPrepare(entity);
            Cursor<T> cursor = store.cursorFor(info, new Transaction(store));
            try {
                return cursor.put(entity);
            } finally {
                cursor.close();
            }
        });
    }

    @SafeVarargs
    public final void put(T... entities) {
        store.runInTx(() -> {
            for (T entity : entities) put(entity);
        });
    }

    public void put(Collection<T> entities) {
        store.runInTx(() -> {
            for (T entity : entities) put(entity);
        });
    }

    public T get(long id) {
        return store.locked(() -> {
            HashMap<Integer, Object> row = store.row(info, id);
            return row != null ? store.read(info, row) : null;
        });
    }

    public List<T> get(Iterable<Long> ids) {
        return store.locked(() -> {
            List<T> list = new ArrayList<>();
            for (Long id : ids) {
                HashMap<Integer, Object> row = store.row(info, id);
                if (row != null) list.add(store.read(info, row));
            }
            return list;
        });
    }

    public List<T> getAll() {
        return internalFind(null, null, 0, 0);
    }

    public boolean contains(long id) {
        return store.locked(() -> store.row(info, id) != null);
    }

    public long count() {
        return internalCount(null);
    }

    public boolean isEmpty() {
        return count() == 0;
    }

    public boolean remove(long id) {
        return store.callInTxNoException(() -> store.removeRow(info, id));
    }

    public boolean remove(T entity) {
        return remove(getId(entity));
    }

    public void remove(Collection<T> entities) {
        store.runInTx(() -> {
            for (T entity : entities) remove(entity);
        });
    }

    public void removeByIds(Collection<Long> ids) {
        store.runInTx(() -> {
            for (Long id : ids) remove(id);
        });
    }

    public void removeAll() {
        store.runInTx(() -> store.removeAllRows(info));
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    // --- queries: rows are maps of property id to stored value, the id under the id property's id

    private List<HashMap<Integer, Object>> select(Predicate<Map<Integer, Object>> filter,
                                                  Comparator<Map<Integer, Object>> order, long offset, long limit) {
        List<HashMap<Integer, Object>> rows = new ArrayList<>();
        // Queries here test, sort and page a copy of every row of the entity in plain Java, so
        // each find, count or query removal walks the whole table. ObjectBox instead runs queries
        // in its native core, where indexes can serve them.
        for (HashMap<Integer, Object> row : store.allRows(info)) {
            if (filter == null || filter.test(row)) rows.add(row);
        }
        if (order != null) rows.sort(order);
        int from = (int) Math.min(Math.max(offset, 0), rows.size());
        int to = limit > 0 ? (int) Math.min(from + limit, rows.size()) : rows.size();
        return rows.subList(from, to);
    }

    @Internal
    public List<T> internalFind(Predicate<Map<Integer, Object>> filter, Comparator<Map<Integer, Object>> order,
                                long offset, long limit) {
        return store.locked(() -> {
            List<T> list = new ArrayList<>();
            for (HashMap<Integer, Object> row : select(filter, order, offset, limit)) list.add(store.read(info, row));
            return list;
        });
    }

    @Internal
    public long[] internalFindIds(Predicate<Map<Integer, Object>> filter, Comparator<Map<Integer, Object>> order,
                                  long offset, long limit) {
        return store.locked(() -> {
            List<HashMap<Integer, Object>> rows = select(filter, order, offset, limit);
            long[] ids = new long[rows.size()];
            for (int i = 0; i < ids.length; i++) ids[i] = (Long) rows.get(i).get(info.getIdProperty().id);
            return ids;
        });
    }

    @Internal
    public long internalCount(Predicate<Map<Integer, Object>> filter) {
        return store.locked(() -> (long) select(filter, null, 0, 0).size());
    }

    @Internal
    public long internalRemove(Predicate<Map<Integer, Object>> filter) {
        return store.callInTxNoException(() -> {
            long[] ids = internalFindIds(filter, null, 0, 0);
            for (long id : ids) store.removeRow(info, id);
            return (long) ids.length;
        });
    }
}
