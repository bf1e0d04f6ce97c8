/*
 * Writes DBRule objects into the ObjectBox store. put first stores any new targets of the three
 * to-one links so that their ids exist. It then hands the fields to the native cursor in a chain
 * of collect calls that opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE, which returns
 * the object's id. That id is written back to the entity, and the entity is bound to the store.
 * Factory lets the store open a cursor for a given transaction.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * A Cursor used for accessing database entity data.
 */
public final class DBRuleCursor extends Cursor<DBRule> {
    private final static DBRule_.DBRuleIdGetter ID_GETTER = DBRule_.__ID_GETTER;


    /**
     * These are model property ids, read once from DBRule_ so that each put skips the lookups.
     * They must stay in step with the ids declared there.
     */
    private final static int __ID_author_rule = DBRule_.author_rule.id;
    private final static int __ID_charset = DBRule_.charset.id;
    private final static int __ID_description_rule = DBRule_.description_rule.id;
    private final static int __ID_host = DBRule_.host.id;
    private final static int __ID_detailPrefix = DBRule_.detailPrefix.id;
    private final static int __ID_isReferer = DBRule_.isReferer.id;
    private final static int __ID_page_rule = DBRule_.page_rule.id;
    private final static int __ID_name_rule = DBRule_.name_rule.id;
    private final static int __ID_pic_rule = DBRule_.pic_rule.id;
    private final static int __ID_imgPrefix = DBRule_.imgPrefix.id;
    private final static int __ID_linkPrefix = DBRule_.linkPrefix.id;
    private final static int __ID_title = DBRule_.title.id;
    private final static int __ID_type = DBRule_.type.id;
    private final static int __ID_listRuleId = DBRule_.listRuleId.id;
    private final static int __ID_searchRuleId = DBRule_.searchRuleId.id;
    private final static int __ID_contentRuleId = DBRule_.contentRuleId.id;


    @Override
    public long getId(DBRule entity) {
        return ID_GETTER.getId(entity);
    }


    public DBRuleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBRule_.__INSTANCE, boxStore);
    }

    @Override
    public long put(DBRule entity) {
        // All three relation blocks reuse this variable. Each block closes its own target cursor
        // in finally, so a failing target put does not leave it open.
        Cursor targetIdCursor;

        // Relations
        {
            ToOne<DBListRule> value = entity.listRule;
            // internalRequiresPutTarget decides whether the linked object must be stored first.
            // Without that step, getTargetId in the collect calls below would have no id to read
            // for a new target.
            if (value != null && value.internalRequiresPutTarget()) {
                targetIdCursor = getRelationTargetCursor(DBListRule.class);
                try {
                    value.internalPutTarget(targetIdCursor);
                } finally {
                    targetIdCursor.close();
                }
            }
        }

        // Relations
        {
            ToOne<DBSearchRule> value = entity.searchRule;
            if (value != null && value.internalRequiresPutTarget()) {
                targetIdCursor = getRelationTargetCursor(DBSearchRule.class);
                try {
                    value.internalPutTarget(targetIdCursor);
                } finally {
                    targetIdCursor.close();
                }
            }
        }

        // Relations
        {
            ToOne<DBContentRule> value = entity.contentRule;
            if (value != null && value.internalRequiresPutTarget()) {
                targetIdCursor = getRelationTargetCursor(DBContentRule.class);
                try {
                    value.internalPutTarget(targetIdCursor);
                } finally {
                    targetIdCursor.close();
                }
            }
        }

        String author_rule = entity.getAuthor_rule();
        // A null string gets property id 0, so the native call skips that slot instead of writing
        // a value. The same pattern covers every string field below.
        int __id2 = author_rule != null ? __ID_author_rule : 0;
        String charset = entity.getCharset();
        int __id3 = charset != null ? __ID_charset : 0;
        String description_rule = entity.getDescription_rule();
        int __id4 = description_rule != null ? __ID_description_rule : 0;
        String host = entity.getHost();
        int __id5 = host != null ? __ID_host : 0;

      // collect400000 takes four id/string pairs. PUT_FLAG_FIRST opens the put, and the object id
      // argument stays 0 until the closing call.
      collect400000(cursor, 0, PUT_FLAG_FIRST,
      __id2, author_rule, __id3, charset, __id4, description_rule, __id5, host);


        String detailPrefix = entity.getDetailPrefix();
        int __id6 = detailPrefix != null ? __ID_detailPrefix : 0;
        String page_rule = entity.getPage_rule();
        int __id7 = page_rule != null ? __ID_page_rule : 0;
        String name_rule = entity.getName_rule();
        int __id8 = name_rule != null ? __ID_name_rule : 0;
        String pic_rule = entity.getPic_rule();
        int __id9 = pic_rule != null ? __ID_pic_rule : 0;

      // The second batch takes the next four strings and passes no flag, because the put is still
      // in progress.
      collect400000(cursor, 0, 0,
      __id6, detailPrefix, __id7, page_rule, __id8, name_rule, __id9, pic_rule);


        String imgPrefix = entity.getImgPrefix();
        int __id10 = imgPrefix != null ? __ID_imgPrefix : 0;
        String linkPrefix = entity.getLinkPrefix();
        int __id11 = linkPrefix != null ? __ID_linkPrefix : 0;
        String title = entity.getTitle();
        int __id12 = title != null ? __ID_title : 0;

      // This call carries three strings, an unused byte-array slot (0, null), and the type plus
      // two link ids as longs. isReferer goes into an int slot as 1 or 0, and the trailing zero
      // pairs fill the unused int, float and double slots.
      collect313311(cursor, 0, 0,
      __id10, imgPrefix, __id11, linkPrefix, __id12, title, 0, null,
      __ID_type, entity.getType(),
      __ID_listRuleId, entity.listRule.getTargetId(),
      __ID_searchRuleId, entity.searchRule.getTargetId(),
      __ID_isReferer, entity.isReferer() ? 1 : 0, 0, 0, 0, 0,
      0, 0.0F, 0, 0.0);


        // contentRuleId comes here because the previous call's three long slots are full.
        // PUT_FLAG_COMPLETE ends the put and returns the stored id. An entity id of 0 asks the
        // store for a new id, so a fresh DBRule goes in with 0 and comes back with, say, 5.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_contentRuleId, entity.contentRule.getTargetId(),
                0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the id back makes later puts of the same object update its record instead of
        // inserting another.
        entity.setId(id);

        attachEntity(entity);

        return id;
    }

    private void attachEntity(DBRule entity) {
        // This gives the entity a store reference, which its ToOne fields use to load their
        // targets later.
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Creates {@link DBRuleCursor} instances for a {@link Transaction} on request.
     */
    @Internal
    public static final class Factory implements CursorFactory<DBRule> {
        @Override
        public Cursor<DBRule> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBRuleCursor(tx, cursor, boxStore);
        }
    }
}
