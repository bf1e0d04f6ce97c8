/*
 * Writes DBCollectData objects to the ObjectBox store, which reaches this cursor through the
 * Factory held by DBCollectData_. put flattens one object into two native collect calls keyed by
 * DBCollectData_ property ids, and the completing call returns the stored id, which is set back on
 * the object.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DBCollectData.
 */
public final class DBCollectDataCursor extends Cursor<DBCollectData> {
    private final static DBCollectData_.DBCollectDataIdGetter ID_GETTER = DBCollectData_.__ID_GETTER;

    private final static int __ID_videoId = DBCollectData_.videoId.id;
    private final static int __ID_title = DBCollectData_.title.id;
    private final static int __ID_pic = DBCollectData_.pic.id;
    private final static int __ID_createTime = DBCollectData_.createTime.id;
    private final static int __ID_type = DBCollectData_.type.id;
    private final static int __ID_blurb = DBCollectData_.blurb.id;

    @Internal
    public static final class Factory implements CursorFactory<DBCollectData> {
        @Override
        public Cursor<DBCollectData> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DBCollectDataCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    @Override
    public long getId(DBCollectData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DBCollectData entity) {
        String videoId = entity.getVideoId();
        // Id 0 marks a slot as unused, so a null string is left out of the record instead of being
        // written.
        int __id1 = videoId != null ? __ID_videoId : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String pic = entity.getPic();
        int __id3 = pic != null ? __ID_pic : 0;
        String blurb = entity.getBlurb();
        int __id7 = blurb != null ? __ID_blurb : 0;


        // PUT_FLAG_FIRST with key 0 opens a new record, so this call has to come before the
        // completing call below.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, videoId, __id2, title, __id3, pic, __id7, blurb);


        Integer type = entity.getType();
        int __id5 = type != null ? __ID_type : 0;
        // PUT_FLAG_COMPLETE stores the record under entity.getId() and returns the id used, which
        // is a new one if the object had id 0. A null type sends id 0 and value 0, so nothing is
        // stored for it; type 3 sends the type id and the value 3.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_createTime, entity.getCreateTime(), __id5, __id5 != 0 ? type : 0, 0, 0, 0, 0);
        entity.setId(id);

        return id;
    }

    public DBCollectDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBCollectData_.__INSTANCE, boxStore);
    }
}
