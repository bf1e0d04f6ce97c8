/*
 * Writes DBHistory objects into an ObjectBox store. The Factory creates a cursor for a transaction
 * and native cursor handle, and put packs the key, createTime and tag into one native collect
 * call. It then copies the ID the store returns back onto the object. The __ID_ constants cache
 * property IDs from DBHistory_, so the two must stay in step.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * {@link Cursor} implementation for {@link DBHistory}.
 * <p/>
 * Note: this class is for internal use only.
 */
public final class DBHistoryCursor extends Cursor<DBHistory> {
    /**
     * The same getter instance that DBHistory_ exposes, so the cursor and the entity info read IDs
     * the same way.
     */
    private final static DBHistory_.DBHistoryIdGetter ID_GETTER = DBHistory_.__ID_GETTER;

    @Internal
    public static final class Factory implements CursorFactory<DBHistory> {
        @Override
        public Cursor<DBHistory> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new DBHistoryCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private final static int __ID_key = DBHistory_.key.id;
    private final static int __ID_createTime = DBHistory_.createTime.id;
    private final static int __ID_tag = DBHistory_.tag.id;
    public DBHistoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBHistory_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DBHistory entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * {@inheritDoc}
     *
     * @return The entity ID after put (a new one if it was an insert).
     */
    @Override
    public long put(DBHistory entity) {
        String key = entity.getKey();
        // A zero property ID makes the native call skip that slot, so a null key is left unwritten
        // rather than stored.
        int __id1 = key != null ? __ID_key : 0;

        // The flag 3 marks this call as both the first and the complete step of the put. Only one
        // string slot carries the key; createTime and tag fill the two long slots, and every slot
        // with property ID 0 is ignored.
        long id = collect313311(cursor, entity.getId(), 3,
                __id1, key, 0, null, 0, null, 0, null,
                __ID_createTime, entity.getCreateTime(),
                __ID_tag, entity.getTag(),
                0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the returned ID back means a later put of the same object updates its record
        // instead of inserting a new one.
        entity.setId(id);
        return id;
    }
}
