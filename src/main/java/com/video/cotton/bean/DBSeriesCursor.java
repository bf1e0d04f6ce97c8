/*
 * Writes DBSeries objects into the ObjectBox store through a native cursor handle. put first saves
 * a pending dbVideoData target if there is one. It then sends the string properties in an opening
 * partial write, and the numbers, the boolean and the relation id in a closing write that returns
 * the stored id. After that it stores the id back on the entity, gives the entity this cursor's
 * BoxStore, and applies the dbParseList list. Property ids are copied from DBSeries_, so both
 * classes must describe the same entity.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class DBSeriesCursor extends Cursor<DBSeries> {
    @Internal
    public static final class Factory implements CursorFactory<DBSeries> {
        @Override
        public Cursor<DBSeries> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DBSeriesCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final DBSeries_.DBSeriesIdGetter ID_GETTER = DBSeries_.__ID_GETTER;

    /**
     * Ids are cached once from DBSeries_. For example, seriesUrl is declared there with id 2, so
     * __ID_seriesUrl is 2. Passing property id 0 in a collect call means the slot is skipped.
     */
    private static final int __ID_seriesUrl = DBSeries_.seriesUrl.id;
    private static final int __ID_referer = DBSeries_.referer.id;
    private static final int __ID_uycut = DBSeries_.uycut.id;
    private static final int __ID_expire_time = DBSeries_.expire_time.id;
    private static final int __ID_m3u8api = DBSeries_.m3u8api.id;
    private static final int __ID_timestamp = DBSeries_.timestamp.id;
    private static final int __ID_player_kernel = DBSeries_.player_kernel.id;
    private static final int __ID_dbVideoDataId = DBSeries_.dbVideoDataId.id;

    @Override
    public final long getId(DBSeries entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the strings in a first partial put, then completes the entity with the
     * numeric and relation values and returns the assigned id.
     */
    @Override
    public final long put(DBSeries entity) {
        ToOne<DBDownVideo> dbVideoData = entity.dbVideoData;
        // A target that still needs saving is put first through its own cursor, so it has an id
        // before dbVideoDataId is written. The finally closes that cursor even if the put throws.
        if (dbVideoData != null && dbVideoData.internalRequiresPutTarget()) {
            Cursor<DBDownVideo> targetCursor = getRelationTargetCursor(DBDownVideo.class);
            try {
                dbVideoData.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String seriesUrl = entity.getSeriesUrl();
        // A null value is sent with property id 0, so the store leaves that property out instead
        // of writing a value.
        int __id1 = seriesUrl != null ? __ID_seriesUrl : 0;
        String referer = entity.getReferer();
        int __id2 = referer != null ? __ID_referer : 0;
        String m3u8api = entity.getM3u8api();
        int __id5 = m3u8api != null ? __ID_m3u8api : 0;
        String player_kernel = entity.getPlayer_kernel();
        int __id7 = player_kernel != null ? __ID_player_kernel : 0;

        collect400000(cursor, 0,
                PUT_FLAG_FIRST, __id1, seriesUrl, __id2, referer, __id5, m3u8api, __id7, player_kernel);

        Long expire_time = entity.getExpire_time();
        int __id3 = expire_time != null ? __ID_expire_time : 0;
        Long timestamp = entity.getTimestamp();
        int __id6 = timestamp != null ? __ID_timestamp : 0;
        Boolean uycut = entity.getUycut();
        int __id4 = uycut != null ? __ID_uycut : 0;

        // The four string and byte-array slots are empty because the strings went in the first
        // call. The key is the entity's id; with id 0 the store assigns a new one. The __id4 != 0
        // test short-circuits, so a null uycut is never unboxed; true is written as 1.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __id3, __id3 != 0 ? expire_time : 0,
                __id6, __id6 != 0 ? timestamp : 0,
                __ID_dbVideoDataId, entity.dbVideoData.getTargetId(),
                __id4, __id4 != 0 && uycut ? 1 : 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        // The id is stored on the entity before the to-many step, so that step runs with the
        // entity's assigned id.
        entity.setId(__assignedId);
        attachEntity(entity);
        checkApplyToManyToDb(entity.dbParseList, DBParse.class);
        return __assignedId;
    }

    public DBSeriesCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, DBSeries_.__INSTANCE, boxStoreForEntities);
    }

    /**
     * The entity keeps the store this cursor writes to, so its relation fields can reach that
     * store after the put.
     */
    private void attachEntity(DBSeries entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
