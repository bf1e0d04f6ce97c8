/*
 * Writes DBDownVideo objects to the ObjectBox store and connects their one-to-many list of
 * DBSeries. put spreads the fields over four native collect calls in a fixed order: two batches of
 * four strings, one call with a string and six numbers, and a last call with the state image and
 * three flags that completes the record and returns its id. The id is set on the object, the
 * object is given its store, and only then are pending changes in dbSourceList applied, since
 * those DBSeries rows refer back to this id.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DBDownVideo.
 */
 public final class DBDownVideoCursor extends Cursor<DBDownVideo> {
    private final static DBDownVideo_.DBDownVideoIdGetter ID_GETTER = DBDownVideo_.__ID_GETTER;

    /**
     * 源id
     */
    private final static int __ID_videoId = DBDownVideo_.videoId.id;

    /**
     * 列表id
     */
    private final static int __ID_taskId = DBDownVideo_.taskId.id;

    /**
     * 标题
     */
    private final static int __ID_title = DBDownVideo_.title.id;

    /**
     * 是否是短视频
     */
    private final static int __ID_isShort = DBDownVideo_.isShort.id;

    /**
     * 封面
     */
    private final static int __ID_pic = DBDownVideo_.pic.id;

    /**
     * 集数
     */
    private final static int __ID_seriesName = DBDownVideo_.seriesName.id;

    /**
     * 集数下标
     */
    private final static int __ID_seriesPos = DBDownVideo_.seriesPos.id;

    /**
     * 本地下载播放文件
     */
    private final static int __ID_localUrl = DBDownVideo_.localUrl.id;

    /**
     * 文件保存位置
     */
    private final static int __ID_savePath = DBDownVideo_.savePath.id;

    /**
     * 播放内核
     */
    private final static int __ID_player_kernel = DBDownVideo_.player_kernel.id;

    /**
     * 总进度
     */
    private final static int __ID_totalCount = DBDownVideo_.totalCount.id;

    /**
     * 解析地址下标
     */
    private final static int __ID_parseIndex = DBDownVideo_.parseIndex.id;

    /**
     * 源下标
     */
    private final static int __ID_sourceIndex = DBDownVideo_.sourceIndex.id;

    /**
     * 下载进度
     */
    private final static int __ID_progress = DBDownVideo_.progress.id;

    /**
     * 下载状态
     */
    private final static int __ID_downState = DBDownVideo_.downState.id;

    /**
     * 状态文字
     */
    private final static int __ID_stateName = DBDownVideo_.stateName.id;

    /**
     * 状态图片资源
     */
    private final static int __ID_stateImg = DBDownVideo_.stateImg.id;

    /**
     * 是否选中
     */
    private final static int __ID_checked = DBDownVideo_.checked.id;

    /**
     * 是否显示选中框
     */
    private final static int __ID_showCheck = DBDownVideo_.showCheck.id;

    /**
     * DBDownVideo_ hands out an instance of this factory, and the store calls it to build a cursor
     * for a transaction.
     */
    @Internal
     public static final class Factory implements CursorFactory<DBDownVideo> {
        @Override
        public Cursor<DBDownVideo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DBDownVideoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

     @Override
     public long getId(DBDownVideo entity) {
         return ID_GETTER.getId(entity);
     }

     @Override
     public long put(DBDownVideo entity) {
         String videoId = entity.getVideoId();
         // Null strings get id 0 and are left out of the record.
         int __id1 = videoId != null ? __ID_videoId : 0;
         String taskId = entity.getTaskId();
         int __id19 = taskId != null ? __ID_taskId : 0;
         String title = entity.getTitle();
         int __id2 = title != null ? __ID_title : 0;
         String pic = entity.getPic();
         int __id3 = pic != null ? __ID_pic : 0;



         // This is the only call with PUT_FLAG_FIRST, so it must run first to open the record.
         collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, videoId, __id19,taskId, __id2, title, __id3, pic);


         String seriesName = entity.getSeriesName();
         int __id5 = seriesName != null ? __ID_seriesName : 0;
         String localUrl = entity.getLocalUrl();
         int __id7 = localUrl != null ? __ID_localUrl : 0;
         String savePath = entity.getSavePath();
         int __id8 = savePath != null ? __ID_savePath : 0;
         String player_kernel = entity.getPlayer_kernel();
         int __id21 = player_kernel != null ? __ID_player_kernel : 0;

         // Flags 0 continue the open record without finishing it.
         collect400000(cursor, 0, 0, __id5, seriesName, __id7, localUrl, __id8, savePath, __id21, player_kernel);
         String name = entity.getStateName();
         int __id15 = name != null ? __ID_stateName : 0;
         // stateName fills the only string slot used here. totalCount, seriesPos and parseIndex go
         // in the first three numeric slots, and sourceIndex, progress and downState go in the
         // next three; all six are written even when they are zero.
         collect313311(cursor, 0, 0, __id15, name, 0, null, 0, null, 0, null, __ID_totalCount, entity.getTotalCount(), __ID_seriesPos, entity.getSeriesPos(), __ID_parseIndex, entity.getParseIndex(), __ID_sourceIndex, entity.getSourceIndex(), __ID_progress, entity.getProgress(), __ID_downState, entity.getDownState(), 0, 0.0f, 0, 0.0);


         // Completes the record under entity.getId() and returns the stored id. Booleans are sent
         // as 1 or 0, so an isShort of true is written as 1.
         long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_stateImg, entity.getStateImg(), __ID_isShort, entity.isShort() ? 1 : 0, __ID_checked, entity.getChecked() ? 1 : 0, __ID_showCheck, entity.getShowCheck() ? 1 : 0);
         entity.setId(id);

         // Runs after setId, so the object carries both its id and its store before its list is
         // applied.
         attachEntity(entity);
         // Applies any pending changes in dbSourceList. Each DBSeries links back through the id
         // set above, so this call must follow setId.
         checkApplyToManyToDb(entity.dbSourceList, DBSeries.class);


         return id;
    }
     private void attachEntity(DBDownVideo entity) {
         entity.__boxStore = boxStoreForEntities;
     }

    public DBDownVideoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBDownVideo_.__INSTANCE, boxStore);
    }
}
