// Stand-in for io.objectbox.query.QueryBuilder (ObjectBox Java API; the served library's native core does not run here).
package io.objectbox.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import io.objectbox.Box;
import io.objectbox.Property;

/**
 * Builds a {@link Query}. Conditions are joined with AND unless or() stands between two of them;
 * each is tested on the stored value of its property.
 */
public class QueryBuilder<T> {
    public enum StringOrder {CASE_INSENSITIVE, CASE_SENSITIVE}

    /** Flags of {@link #order(Property, int)}. */
    public static final int DESCENDING = 1;
    public static final int CASE_SENSITIVE = 2;
    public static final int UNSIGNED = 4;
    public static final int NULLS_LAST = 8;
    public static final int NULLS_ZERO = 16;

    private final Box<T> box;
    private Predicate<Map<Integer, Object>> condition;
    private Boolean nextOr;
    private Comparator<Map<Integer, Object>> order;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    private QueryBuilder<T> add(Predicate<Map<Integer, Object>> c) {
        if (condition == null) condition = c;
        else if (Boolean.TRUE.equals(nextOr)) condition = condition.or(c);
        else condition = condition.and(c);
        nextOr = null;
        return this;
    }

    private QueryBuilder<T> combine(boolean or) {
        if (condition == null || nextOr != null) throw new IllegalStateException("No condition before and()/or()");
        nextOr = or;
        return this;
    }

    public QueryBuilder<T> or() {
        return combine(true);
    }

    public QueryBuilder<T> and() {
        return combine(false);
    }

    private static Long asLong(Object v) {
        return v instanceof Number ? ((Number) v).longValue() : null;
    }

    private static Double asDouble(Object v) {
        return v instanceof Number ? ((Number) v).doubleValue() : null;
    }

    private QueryBuilder<T> text(Property<T> p, String value, StringOrder order, TextTest test) {
        boolean exact = order == StringOrder.CASE_SENSITIVE;
        String wanted = exact ? value : value.toLowerCase();
        return add(row -> {
            Object v = row.get(p.id);
            return v instanceof String && test.test(exact ? (String) v : ((String) v).toLowerCase(), wanted);
        });
    }

    private interface TextTest {
        boolean test(String stored, String wanted);
    }

    // equality

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        return text(property, value, order, String::equals);
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return add(row -> Long.valueOf(value).equals(asLong(row.get(property.id))));
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return equal(property, value ? 1L : 0L);
    }

    public QueryBuilder<T> notEqual(Property<T> property, String value, StringOrder order) {
        return text(property, value, order, (a, b) -> !a.equals(b));
    }

    public QueryBuilder<T> notEqual(Property<T> property, long value) {
        return add(row -> {
            Long v = asLong(row.get(property.id));
            return v != null && v != value;
        });
    }

    public QueryBuilder<T> notEqual(Property<T> property, boolean value) {
        return notEqual(property, value ? 1L : 0L);
    }

    // strings

    public QueryBuilder<T> contains(Property<T> property, String value, StringOrder order) {
        return text(property, value, order, String::contains);
    }

    public QueryBuilder<T> startsWith(Property<T> property, String value, StringOrder order) {
        return text(property, value, order, String::startsWith);
    }

    public QueryBuilder<T> endsWith(Property<T> property, String value, StringOrder order) {
        return text(property, value, order, String::endsWith);
    }

    public QueryBuilder<T> in(Property<T> property, String[] values, StringOrder order) {
        List<String> list = new ArrayList<>();
        for (String s : values) list.add(order == StringOrder.CASE_SENSITIVE ? s : s.toLowerCase());
        return text(property, "", order, (stored, ignored) -> list.contains(stored));
    }

    // numbers

    public QueryBuilder<T> greater(Property<T> property, long value) {
        return add(row -> {
            Long v = asLong(row.get(property.id));
            return v != null && v > value;
        });
    }

    public QueryBuilder<T> greaterOrEqual(Property<T> property, long value) {
        return add(row -> {
            Long v = asLong(row.get(property.id));
            return v != null && v >= value;
        });
    }

    public QueryBuilder<T> less(Property<T> property, long value) {
        return add(row -> {
            Long v = asLong(row.get(property.id));
            return v != null && v < value;
        });
    }

    public QueryBuilder<T> lessOrEqual(Property<T> property, long value) {
        return add(row -> {
            Long v = asLong(row.get(property.id));
            return v != null && v <= value;
        });
    }

    public QueryBuilder<T> greater(Property<T> property, double value) {
        return add(row -> {
            Double v = asDouble(row.get(property.id));
            return v != null && v > value;
        });
    }

    public QueryBuilder<T> less(Property<T> property, double value) {
        return add(row -> {
            Double v = asDouble(row.get(property.id));
            return v != null && v < value;
        });
    }

    public QueryBuilder<T> between(Property<T> property, long value1, long value2) {
        return add(row -> {
            Long v = asLong(row.get(property.id));
            return v != null && v >= value1 && v <= value2;
        });
    }

    public QueryBuilder<T> in(Property<T> property, long[] values) {
        long[] sorted = values.clone();
        Arrays.sort(sorted);
        return add(row -> {
            Long v = asLong(row.get(property.id));
            return v != null && Arrays.binarySearch(sorted, v) >= 0;
        });
    }

    public QueryBuilder<T> in(Property<T> property, int[] values) {
        long[] longs = new long[values.length];
        for (int i = 0; i < values.length; i++) longs[i] = values[i];
        return in(property, longs);
    }

    public QueryBuilder<T> notIn(Property<T> property, long[] values) {
        long[] sorted = values.clone();
        Arrays.sort(sorted);
        return add(row -> {
            Long v = asLong(row.get(property.id));
            return v != null && Arrays.binarySearch(sorted, v) < 0;
        });
    }

    // null

    public QueryBuilder<T> isNull(Property<T> property) {
        return add(row -> row.get(property.id) == null);
    }

    public QueryBuilder<T> notNull(Property<T> property) {
        return add(row -> row.get(property.id) != null);
    }

    // order

    public QueryBuilder<T> order(Property<T> property) {
        return order(property, 0);
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        return order(property, DESCENDING);
    }

    /**
     * UNSIGNED is never read here, so integers always order as signed, unlike ObjectBox, where
     * this flag orders integer values as unsigned.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public QueryBuilder<T> order(Property<T> property, int flags) {
        boolean caseSensitive = (flags & CASE_SENSITIVE) != 0;
        boolean nullsLast = (flags & NULLS_LAST) != 0;
        boolean nullsZero = (flags & NULLS_ZERO) != 0;
        Comparator<Map<Integer, Object>> c = (a, b) -> {
            Object x = a.get(property.id);
            Object y = b.get(property.id);
            if (nullsZero) {
                if (x == null && y instanceof Number) x = 0L;
                if (y == null && x instanceof Number) y = 0L;
            }
            if (x == null || y == null) {
                if (x == y) return 0;
                return (x == null) == nullsLast ? 1 : -1;
            }
            if (x instanceof String && y instanceof String) {
                return caseSensitive ? ((String) x).compareTo((String) y) : ((String) x).compareToIgnoreCase((String) y);
            }
            if (x instanceof Number && y instanceof Number) {
                if (x instanceof Float || x instanceof Double || y instanceof Float || y instanceof Double) {
                    return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
                }
                return Long.compare(((Number) x).longValue(), ((Number) y).longValue());
            }
            return ((Comparable) x).compareTo(y);
        };
        if ((flags & DESCENDING) != 0) c = c.reversed();
        order = order == null ? c : order.thenComparing(c);
        return this;
    }

    public Query<T> build() {
        // Unlike ObjectBox, whose build() closes the builder so that later calls on it throw, this
        // stub keeps the builder usable after building and shares its condition and order with
        // each built query.
        if (nextOr != null) throw new IllegalStateException("and()/or() without a following condition");
        return new Query<>(box, condition, order);
    }
}
