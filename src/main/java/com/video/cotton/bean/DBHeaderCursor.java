/*
 * Writes DBHeader objects to the ObjectBox store, including their to-one link to a DBSearchRule.
 * put first saves the linked rule when the link reports that it still needs saving. It then writes
 * the header's two strings and the rule's id in a single call that both opens and completes the
 * record.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for DBHeader.
 */
public final class DBHeaderCursor extends Cursor<DBHeader> {
    private final static DBHeader_.DBHeaderIdGetter ID_GETTER = DBHeader_.__ID_GETTER;

    private final static int __ID_headKey = DBHeader_.headKey.id;
    private final static int __ID_headValue = DBHeader_.headValue.id;
    private final static int __ID_searchRuleId = DBHeader_.searchRuleId.id;

    @Internal
    public static final class Factory implements CursorFactory<DBHeader> {
        @Override
        public Cursor<DBHeader> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DBHeaderCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    @Override
    public long getId(DBHeader entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DBHeader entity) {
        ToOne<DBSearchRule> searchRule = entity.searchRule;
        // The target is put through its own cursor so that it has an id before getTargetId is read
        // below. The finally block closes that cursor even if the put throws.
        if (searchRule != null && searchRule.internalRequiresPutTarget()) {
            Cursor<DBSearchRule> targetCursor = getRelationTargetCursor(DBSearchRule.class);
            try {
                searchRule.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String headKey = entity.getHeadKey();
        int __id1 = headKey != null ? __ID_headKey : 0;
        String headValue = entity.getHeadValue();
        int __id2 = headValue != null ? __ID_headValue : 0;
        // PUT_FLAG_FIRST | PUT_FLAG_COMPLETE makes this one call the whole write. Null strings get
        // id 0 and are left out.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, headKey, __id2, headValue, 0, null, 0, null, __ID_searchRuleId, entity.searchRule.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        entity.setId(id);

        attachEntity(entity);
        return id;
    }

    /**
     * Called after setId, so the header holds both its id and its store.
     */
    private void attachEntity(DBHeader entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    public DBHeaderCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBHeader_.__INSTANCE, boxStore);
    }
}
