/*
 * Writes DBParam objects into an ObjectBox store. Before the object itself, put stores any search
 * rule that its ToOne holds but that is not yet saved, so the rule's ID is known. It then writes
 * the key, value and target ID in one native call, copies the returned ID onto the object and
 * attaches the store to it. Property IDs are cached from DBParam_, so both must agree.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * {@link Cursor} implementation for {@link DBParam}.
 * <p/>
 * Note: this class is for internal use only.
 */
public final class DBParamCursor extends Cursor<DBParam> {
    /**
     * The same getter DBParam_ exposes, used by getId below.
     */
    private final static DBParam_.DBParamIdGetter ID_GETTER = DBParam_.__ID_GETTER;

    @Internal
    public static final class Factory implements CursorFactory<DBParam> {
        @Override
        public Cursor<DBParam> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new DBParamCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private final static int __ID_paramsKey = DBParam_.paramsKey.id;
    private final static int __ID_paramsValue = DBParam_.paramsValue.id;
    private final static int __ID_searchRuleId = DBParam_.searchRuleId.id;
    public DBParamCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBParam_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DBParam entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * {@inheritDoc}
     *
     * @return The entity ID after put (a new one if it was an insert).
     */
    @Override
    public long put(DBParam entity) {
        // Store a pending relation target first so its ID is known
        ToOne<DBSearchRule> searchRule = entity.searchRule;
        // Only taken when the relation holds a target object that must be stored first; otherwise
        // the target ID already on the ToOne is used as is.
        if (searchRule != null && searchRule.internalRequiresPutTarget()) {
            // A separate cursor for DBSearchRule in the same transaction; the finally block closes
            // it even if storing the target fails.
            Cursor relationTargetCursor = getRelationTargetCursor(DBSearchRule.class);
            try {
                searchRule.internalPutTarget(relationTargetCursor);
            } finally {
                relationTargetCursor.close();
            }
        }
        String paramsKey = entity.getParamsKey();
        int __id1 = paramsKey != null ? __ID_paramsKey : 0;
        String paramsValue = entity.getParamsValue();
        // A null key or value gets property ID 0, so the native call skips that slot.
        int __id2 = paramsValue != null ? __ID_paramsValue : 0;

        // Flag 3 marks a single-step put. searchRuleId gets the relation's target ID, which after
        // the block above includes the ID of a target just stored.
        long id = collect313311(cursor, entity.getId(), 3,
                __id1, paramsKey, __id2, paramsValue, 0, null, 0, null,
                __ID_searchRuleId, entity.searchRule.getTargetId(),
                0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the ID back lets a later put update this record instead of inserting again.
        entity.setId(id);
        // Must run after the put so the object carries the store it was written to.
        attachEntity(entity);
        return id;
    }

    /**
     * Sets __boxStore to the store this cursor was created with, so the entity's relations can
     * later be resolved through it.
     */
    private void attachEntity(DBParam entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
