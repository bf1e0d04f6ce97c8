// Stand-in for io.objectbox.query.Query (ObjectBox Java API; the served library's native core does not run here).
package io.objectbox.query;

import java.io.Closeable;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import io.objectbox.Box;

/** A built query; each call reads the box's current objects. */
public class Query<T> implements Closeable {
    private final Box<T> box;
    private final Predicate<Map<Integer, Object>> filter;
    private final Comparator<Map<Integer, Object>> order;

    Query(Box<T> box, Predicate<Map<Integer, Object>> filter, Comparator<Map<Integer, Object>> order) {
        this.box = box;
        this.filter = filter;
        this.order = order;
    }

    public List<T> find() {
        return box.internalFind(filter, order, 0, 0);
    }

    /** At most limit objects (0: all) after skipping offset of them. */
    public List<T> find(long offset, long limit) {
        return box.internalFind(filter, order, offset, limit);
    }

    public T findFirst() {
        List<T> list = box.internalFind(filter, order, 0, 1);
        return list.isEmpty() ? null : list.get(0);
    }

    public long[] findIds() {
        return box.internalFindIds(filter, order, 0, 0);
    }

    public long count() {
        return box.internalCount(filter);
    }

    /** Removes the matching objects and returns how many. */
    public long remove() {
        return box.internalRemove(filter);
    }

    /** Body of find() run with a cursor handle. */
    public static List<?> e(Query<?> query, long handle) {
        return query.find();
    }

    @Override
    public void close() {
    }
}
