/*
 * Writes DBListRule objects into an ObjectBox store. The Factory builds a cursor for a
 * transaction, and put sends the three strings, pos and sort in a single native collect call. It
 * then stores the returned ID on the object. Property IDs are cached from DBListRule_, so both
 * must agree.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * {@link Cursor} implementation for {@link DBListRule}.
 * <p/>
 * Note: this class is for internal use only.
 */
public final class DBListRuleCursor extends Cursor<DBListRule> {
    /**
     * The same getter DBListRule_ exposes, used by getId below.
     */
    private final static DBListRule_.DBListRuleIdGetter ID_GETTER = DBListRule_.__ID_GETTER;

    @Internal
    public static final class Factory implements CursorFactory<DBListRule> {
        @Override
        public Cursor<DBListRule> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new DBListRuleCursor(tx, cursor, boxStoreForEntities);
        }
    }

    /**
     * Cached once at class load so each put avoids reading the Property objects.
     */
    private final static int __ID_ruleHref = DBListRule_.ruleHref.id;
    private final static int __ID_ruleLabel = DBListRule_.ruleLabel.id;
    private final static int __ID_ruleTitle = DBListRule_.ruleTitle.id;
    private final static int __ID_pos = DBListRule_.pos.id;
    private final static int __ID_sort = DBListRule_.sort.id;
    public DBListRuleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBListRule_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DBListRule entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * {@inheritDoc}
     *
     * @return The entity ID after put (a new one if it was an insert).
     */
    @Override
    public long put(DBListRule entity) {
        String ruleHref = entity.getRuleHref();
        // Each string is paired with its property ID, or with 0 when null so that slot is skipped;
        // for example a null ruleLabel leaves that field unwritten.
        int __id1 = ruleHref != null ? __ID_ruleHref : 0;
        String ruleLabel = entity.getRuleLabel();
        int __id2 = ruleLabel != null ? __ID_ruleLabel : 0;
        String ruleTitle = entity.getRuleTitle();
        int __id3 = ruleTitle != null ? __ID_ruleTitle : 0;

        // Flag 3 marks a single-step put. The three strings take the first three string slots and
        // the fourth is empty; pos fills a long slot, and sort becomes 1L for true or 0L for
        // false.
        long id = collect313311(cursor, entity.getId(), 3,
                __id1, ruleHref, __id2, ruleLabel, __id3, ruleTitle, 0, null,
                __ID_pos, entity.getPos(),
                __ID_sort, entity.getSort() ? 1L : 0L,
                0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Storing the returned ID lets the next put of this object update rather than insert.
        entity.setId(id);
        return id;
    }
}
