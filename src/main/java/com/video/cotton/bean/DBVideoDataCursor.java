/*
 * Writes DBVideoData objects into the ObjectBox store. put splits the entity over three calls on
 * one native cursor. The first carries the four strings, the second four numbers, and the last
 * carries type and the two flags; that last call completes the write and returns the stored id,
 * which is set back on the entity. Property ids come from DBVideoData_. No relation or to-many
 * work follows the write.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class DBVideoDataCursor extends Cursor<DBVideoData> {
    @Internal
    public static final class Factory implements CursorFactory<DBVideoData> {
        @Override
        public Cursor<DBVideoData> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DBVideoDataCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final DBVideoData_.DBVideoDataIdGetter ID_GETTER = DBVideoData_.__ID_GETTER;

    /**
     * Property ids are cached from DBVideoData_; for example, videoId is id 2 and type is id 27.
     * An id of 0 in a collect call skips that slot.
     */
    private static final int __ID_videoId = DBVideoData_.videoId.id;
    private static final int __ID_title = DBVideoData_.title.id;
    private static final int __ID_pic = DBVideoData_.pic.id;
    private static final int __ID_playTime = DBVideoData_.playTime.id;
    private static final int __ID_seriesIndex = DBVideoData_.seriesIndex.id;
    private static final int __ID_seriesName = DBVideoData_.seriesName.id;
    private static final int __ID_duration = DBVideoData_.duration.id;
    private static final int __ID_createTime = DBVideoData_.createTime.id;
    private static final int __ID_isRecord = DBVideoData_.isRecord.id;
    private static final int __ID_type = DBVideoData_.type.id;
    private static final int __ID_isCollect = DBVideoData_.isCollect.id;

    @Override
    public final long getId(DBVideoData entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the entity in three partial puts; the last one completes it and returns the assigned id.
     */
    @Override
    public final long put(DBVideoData entity) {
        String videoId = entity.getVideoId();
        // A null string is sent with id 0 and left out of the record.
        int __id1 = videoId != null ? __ID_videoId : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String pic = entity.getPic();
        int __id3 = pic != null ? __ID_pic : 0;
        String seriesName = entity.getSeriesName();
        int __id6 = seriesName != null ? __ID_seriesName : 0;

        collect400000(cursor, 0,
                PUT_FLAG_FIRST, __id1, videoId, __id2, title, __id3, pic, __id6, seriesName);

        long playTime = entity.getPlayTime();
        // Primitive fields have no null case, so their ids are always passed and their values
        // always written, even when a value is 0.
        int __id4 = __ID_playTime;
        long duration = entity.getDuration();
        int __id5 = __ID_duration;
        long createTime = entity.getCreateTime();
        int __id8 = __ID_createTime;
        int seriesIndex = entity.getSeriesIndex();
        int __id7 = __ID_seriesIndex;

        // Key 0 and flags 0 mark a middle write, neither first nor complete. seriesIndex is an int
        // widened into a long slot.
        collect004000(cursor, 0, 0,
                __id4, playTime,
                __id5, duration,
                __id8, createTime,
                __id7, seriesIndex);

        Integer type = entity.getType();
        int __id10 = type != null ? __ID_type : 0;

        // Only this last call takes the entity id as key; with id 0 the store assigns one. type is
        // unboxed only when non-null, because the id check picks the branch. The booleans go in as
        // 1 or 0, so a true isRecord writes 1. The trailing 0, 0 fills an unused slot.
        long idClone = collect004000(cursor,entity.getId(), PUT_FLAG_COMPLETE,
                __id10, __id10 != 0 ? type : 0,
                __ID_isRecord, entity.isRecord() ? 1 : 0,
                __ID_isCollect, entity.isCollect() ? 1 : 0,
                0, 0);

        entity.setId(idClone);
        return idClone;
    }

    public DBVideoDataCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, DBVideoData_.__INSTANCE, boxStoreForEntities);
    }
}
