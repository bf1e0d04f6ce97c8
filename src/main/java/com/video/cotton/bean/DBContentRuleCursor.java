/*
 * Writes DBContentRule objects to the ObjectBox store through the Factory that DBContentRule_
 * supplies. put splits the five string fields over two native calls: the first opens the record
 * with four strings, and the second adds chapterHostPrefix, completes the record and returns the
 * stored id, which is set back on the object.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DBContentRule.
 */
public final class DBContentRuleCursor extends Cursor<DBContentRule> {
    private final static DBContentRule_.DBContentRuleIdGetter ID_GETTER = DBContentRule_.__ID_GETTER;

    private final static int __ID_pageAllRule = DBContentRule_.pageAllRule.id;
    private final static int __ID_pathRule = DBContentRule_.pathRule.id;
    private final static int __ID_decode = DBContentRule_.decode.id;
    private final static int __ID_contentPattern = DBContentRule_.contentPattern.id;
    private final static int __ID_chapterHostPrefix = DBContentRule_.chapterHostPrefix.id;

    @Internal
    public static final class Factory implements CursorFactory<DBContentRule> {
        @Override
        public Cursor<DBContentRule> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DBContentRuleCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    @Override
    public long getId(DBContentRule entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DBContentRule entity) {
        String pageAllRule = entity.getPageAllRule();
        // A null string yields id 0, which leaves that slot out of the record.
        int __id1 = pageAllRule != null ? __ID_pageAllRule : 0;
        String pathRule = entity.getPathRule();
        int __id2 = pathRule != null ? __ID_pathRule : 0;
        String decode = entity.getDecode();
        int __id3 = decode != null ? __ID_decode : 0;
        String contentPattern = entity.getContentPattern();
        int __id4 = contentPattern != null ? __ID_contentPattern : 0;
        // PUT_FLAG_FIRST with key 0 starts the record, and only the later PUT_FLAG_COMPLETE call
        // finishes it.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, pageAllRule, __id2, pathRule, __id3, decode, __id4, contentPattern);

        String chapterHostPrefix = entity.getChapterHostPrefix();
        int __id5 = chapterHostPrefix != null ? __ID_chapterHostPrefix : 0;

        // Only the first string slot is used here, and every other slot has id 0. A key of 0 from
        // entity.getId() makes the store assign a new id.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id5, chapterHostPrefix, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        entity.setId(id);

        return id;
    }

    public DBContentRuleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBContentRule_.__INSTANCE, boxStore);
    }
}
