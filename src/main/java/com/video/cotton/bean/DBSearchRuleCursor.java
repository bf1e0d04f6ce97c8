/*
 * Writes DBSearchRule objects to the ObjectBox store. put passes the six string fields and pagePos
 * in two native collect calls, then takes back the id and binds the entity to the store. Only
 * after that does it apply pending changes in the four to-many lists, since linking children needs
 * the stored id.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * A Cursor used for accessing database entity data.
 */
public final class DBSearchRuleCursor extends Cursor<DBSearchRule> {
    private final static DBSearchRule_.DBSearchRuleIdGetter ID_GETTER = DBSearchRule_.__ID_GETTER;


    /**
     * These are model property ids, read once from DBSearchRule_. They must match the ids declared
     * there.
     */
    private final static int __ID_page = DBSearchRule_.page.id;
    private final static int __ID_pagePos = DBSearchRule_.pagePos.id;
    private final static int __ID_reqCharset = DBSearchRule_.reqCharset.id;
    private final static int __ID_reqType = DBSearchRule_.reqType.id;
    private final static int __ID_ruleLinkList = DBSearchRule_.ruleLinkList.id;
    private final static int __ID_url = DBSearchRule_.url.id;
    private final static int __ID_userAgent = DBSearchRule_.userAgent.id;


    @Override
    public long getId(DBSearchRule entity) {
        return ID_GETTER.getId(entity);
    }


    public DBSearchRuleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBSearchRule_.__INSTANCE, boxStore);
    }

    @Override
    public long put(DBSearchRule entity) {
        String page = entity.getPage();
        // A null string gets id 0 and is not written.
        int __id2 = page != null ? __ID_page : 0;
        String reqCharset = entity.getReqCharset();
        int __id4 = reqCharset != null ? __ID_reqCharset : 0;
        String reqType = entity.getReqType();
        int __id5 = reqType != null ? __ID_reqType : 0;
        String ruleLinkList = entity.getRuleLinkList();
        int __id10 = ruleLinkList != null ? __ID_ruleLinkList : 0;

      // This is the first of two calls: four id/string pairs under PUT_FLAG_FIRST, with the object
      // id still 0.
      collect400000(cursor, 0, PUT_FLAG_FIRST,
      __id2, page, __id4, reqCharset, __id5, reqType, __id10, ruleLinkList);


        String url = entity.getUrl();
        int __id7 = url != null ? __ID_url : 0;
        String userAgent = entity.getUserAgent();
        int __id8 = userAgent != null ? __ID_userAgent : 0;

        // The closing call carries url, userAgent and pagePos in an int slot. An entity id of 0
        // makes the store assign a new id, which is returned.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
      __id7, url, __id8, userAgent, 0, null, 0, null,
      __ID_pagePos, entity.getPagePos(),
      0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(id);

        attachEntity(entity);
        // These calls run after setId because links from the lists refer to this object's id.
        // headers and params use standalone relations, while headersRule and paramsRule go through
        // each child's searchRule link.
        checkApplyToManyToDb(entity.getHeaders(), DBHeader.class);
        checkApplyToManyToDb(entity.getParams(), DBParam.class);
        checkApplyToManyToDb(entity.headersRule, DBHeader.class);
        checkApplyToManyToDb(entity.paramsRule, DBParam.class);
        return id;
    }

    private void attachEntity(DBSearchRule entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Creates {@link DBSearchRuleCursor} instances for a {@link Transaction} on request.
     */
    @Internal
    public static final class Factory implements CursorFactory<DBSearchRule> {
        @Override
        public Cursor<DBSearchRule> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBSearchRuleCursor(tx, cursor, boxStore);
        }
    }
}
