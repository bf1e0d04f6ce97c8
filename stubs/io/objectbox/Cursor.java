// Stand-in for io.objectbox.Cursor (ObjectBox Java API; the served library's native core does not run here).
package io.objectbox;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;

import io.objectbox.relation.ToMany;

/**
 * Base of the generated EntityCursor classes. Their put() hands the entity's values over in one or
 * more collect calls (property id and value pairs; id 0 leaves a slot out); the call flagged
 * PUT_FLAG_COMPLETE stores the gathered row under the given id, or under a new one when it is 0.
 */
public abstract class Cursor<T> implements Closeable {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private HashMap<Integer, Object> row = new HashMap<>();

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    public EntityInfo<T> getEntityInfo() {
        return entityInfo;
    }

    public Transaction getTx() {
        return tx;
    }

    private void slot(int id, Object value) {
        if (id != 0) row.put(id, value);
    }

    private long end(long key, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) return 0;
        HashMap<Integer, Object> done = row;
        row = new HashMap<>();
        return boxStoreForEntities.storeRow(entityInfo, key, done);
    }

    protected long collect313311(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idLong3, long valueLong3,
                                 int idInt1, int valueInt1, int idInt2, int valueInt2,
                                 int idInt3, int valueInt3,
                                 int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        slot(idStr1, valueStr1);
        slot(idStr2, valueStr2);
        slot(idStr3, valueStr3);
        slot(idBA1, valueBA1 != null ? valueBA1.clone() : null);
        slot(idLong1, valueLong1);
        slot(idLong2, valueLong2);
        slot(idLong3, valueLong3);
        slot(idInt1, valueInt1);
        slot(idInt2, valueInt2);
        slot(idInt3, valueInt3);
        slot(idFloat1, valueFloat1);
        slot(idDouble1, valueDouble1);
        return end(keyIfComplete, flags);
    }

    protected long collect400000(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idStr4, String valueStr4) {
        slot(idStr1, valueStr1);
        slot(idStr2, valueStr2);
        slot(idStr3, valueStr3);
        slot(idStr4, valueStr4);
        return end(keyIfComplete, flags);
    }

    protected long collect004000(long cursor, long keyIfComplete, int flags,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idLong3, long valueLong3, int idLong4, long valueLong4) {
        slot(idLong1, valueLong1);
        slot(idLong2, valueLong2);
        slot(idLong3, valueLong3);
        slot(idLong4, valueLong4);
        return end(keyIfComplete, flags);
    }

    /** A cursor on the target entity of a relation, in this cursor's transaction. */
    protected <TARGET> Cursor<TARGET> getRelationTargetCursor(Class<TARGET> targetClass) {
        return boxStoreForEntities.cursorFor(boxStoreForEntities.entityInfo(targetClass), tx);
    }

    /** Writes the changes made to a ToMany; plain lists are not relations and are left alone. */
    @SuppressWarnings("unchecked")
    protected <TARGET> void checkApplyToManyToDb(List<TARGET> orderedList, Class<TARGET> targetClass) {
        if (orderedList instanceof ToMany) {
            ((ToMany<TARGET>) orderedList).internalApplyToDb(this, targetClass);
        }
    }

    @Override
    public void close() {
        row.clear();
    }
}
