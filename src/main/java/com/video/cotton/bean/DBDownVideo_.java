/*
 * Describes the DBDownVideo entity to ObjectBox: its names, entity id 5, its twenty properties,
 * the cursor factory and id getter, and the dbSourceList relation to DBSeries. Each Property
 * carries an ordinal, which is its place in __ALL_PROPERTIES, and a property id that
 * DBDownVideoCursor uses to key stored values; here the two differ, for example taskId has ordinal
 * 2 but id 19. The relation tells the store how to read the list from a DBDownVideo and how each
 * DBSeries points back through its dbVideoDataId property and its dbVideoData link. The getter
 * methods return these static fields or literals that must match them.
 */
package com.video.cotton.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "DBDownVideo". Can be used for QueryBuilder and for referencing DB names.
 */
 public final class DBDownVideo_ implements EntityInfo<DBDownVideo> {

    public static final String __DB_NAME = "DBDownVideo";

    /**
     * Same number that getEntityId returns.
     */
    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "DBDownVideo";

    public static final Class<DBDownVideo> __ENTITY_CLASS = DBDownVideo.class;

    /**
     * Returned by getCursorFactory, and the store uses it to make DBDownVideoCursor instances.
     */
    public static final io.objectbox.internal.CursorFactory<DBDownVideo> __CURSOR_FACTORY = new DBDownVideoCursor.Factory();

    @Internal
     public static final DBDownVideoIdGetter __ID_GETTER = new DBDownVideoIdGetter();

     /**
      * Declared before the Property fields and the relation, which pass it in during class
      * initialization and would otherwise receive null.
      */
     public static final DBDownVideo_ __INSTANCE = new DBDownVideo_();

     /**
     *本地id
     */
     public static final Property<DBDownVideo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
     /**
     *源id
     */
     public static final Property<DBDownVideo> videoId = new Property<>(__INSTANCE, 1, 2, String.class, "videoId");
     /**
     *列表id
     */
     public static final Property<DBDownVideo> taskId = new Property<>(__INSTANCE, 2, 19, String.class, "taskId");
     /**
     *标题
     */
     public static final Property<DBDownVideo> title = new Property<>(__INSTANCE, 3, 3, String.class, "title");
     /**
     *是否是短视频
     */
     public static final Property<DBDownVideo> isShort = new Property<>(__INSTANCE, 4, 20, boolean.class, "isShort");
     /**
     *封面
     */
     public static final Property<DBDownVideo> pic = new Property<>(__INSTANCE, 5, 4, String.class, "pic");
     /**
     *集数
     */
     public static final Property<DBDownVideo> seriesName = new Property<>(__INSTANCE, 6, 5, String.class, "seriesName");
     /**
     *集数下标
     */
     public static final Property<DBDownVideo> seriesPos = new Property<>(__INSTANCE, 7, 6, int.class, "seriesPos");
     /**
     *本地下载播放文件
     */
     public static final Property<DBDownVideo> localUrl = new Property<>(__INSTANCE, 8, 7, String.class, "localUrl");
     /**
     *文件保存位置
     */
     public static final Property<DBDownVideo> savePath = new Property<>(__INSTANCE, 9, 8, String.class, "savePath");
     /**
     *播放内核
     */
     public static final Property<DBDownVideo> player_kernel = new Property<>(__INSTANCE, 10, 21, String.class, "player_kernel");
     /**
     *总进度
     */
     public static final Property<DBDownVideo> totalCount = new Property<>(__INSTANCE, 11, 10, long.class, "totalCount");
     /**
     *解析地址下标
     */
     public static final Property<DBDownVideo> parseIndex = new Property<>(__INSTANCE, 12, 11, int.class, "parseIndex");
     /**
     *源下标
     */
     public static final Property<DBDownVideo> sourceIndex = new Property<>(__INSTANCE, 13, 12, int.class, "sourceIndex");
     /**
     *下载进度
     */
     public static final Property<DBDownVideo> progress = new Property<>(__INSTANCE, 14, 13, int.class, "progress");
     /**
     *下载状态
     */
     public static final Property<DBDownVideo> downState = new Property<>(__INSTANCE, 15, 14, int.class, "downState");
     /**
     *状态文字
     */
     public static final Property<DBDownVideo> stateName = new Property<>(__INSTANCE, 16, 15, String.class, "stateName");
     /**
     *状态图片资源
     */
     public static final Property<DBDownVideo> stateImg = new Property<>(__INSTANCE, 17, 16, int.class, "stateImg");
     /**
     *是否选中
     */
     public static final Property<DBDownVideo> checked = new Property<>(__INSTANCE, 18, 17, boolean.class, "checked");
     /**
     *是否显示选中框
     */
     public static final Property<DBDownVideo> showCheck = new Property<>(__INSTANCE, 19, 18, boolean.class, "showCheck");

    /**
     * Listed in ordinal order from 0 to 19, so an entry's index matches its ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DBDownVideo>[] __ALL_PROPERTIES = new Property[]{
            id,
            videoId,
            taskId,
            title,
            isShort,
            pic,
            seriesName,
            seriesPos,
            localUrl,
            savePath,
            player_kernel,
            totalCount,
            parseIndex,
            sourceIndex,
            progress,
            downState,
            stateName,
            stateImg,
            checked,
            showCheck
    };

     /**
      * id is the key property. Its constructor flag marks it as the id, and the cursor never
      * writes it as a field; it passes it as the record key instead.
      */
     public static final Property<DBDownVideo> __ID_PROPERTY = id;

    /**
     * Links DBDownVideo as source to DBSeries as target. The first getter gives the list held on a
     * video, and the DBSeries_.dbVideoDataId property together with the second getter give the
     * back reference that each series holds.
     */
    public final static RelationInfo<DBDownVideo, DBSeries> dbSourceList = new RelationInfo<>(__INSTANCE, DBSeries_.__INSTANCE,
            new ToManyGetter<DBDownVideo,DBSeries>() {
        @Override
        public List<DBSeries> getToMany(DBDownVideo entity) {
            // This is the same list that DBDownVideoCursor.put passes to checkApplyToManyToDb.
            return entity.dbSourceList;
        }
    },
    DBSeries_.dbVideoDataId,
    new ToOneGetter<DBSeries,DBDownVideo>() {
            @Override
            public ToOne<DBDownVideo> getToOne(DBSeries entity) {
                // A series whose dbVideoData points at a video belongs to that video's list.
                return entity.dbVideoData;
            }
        });

     @Override
     public Class<DBDownVideo> getEntityClass() {
         return __ENTITY_CLASS;
     }

     @Override
     public String getEntityName() {
         return "DBDownVideo";
     }

     @Override
     public String getDbName() {
         return "DBDownVideo";
     }

     @Override
     public int getEntityId() {
         // This literal is kept equal to __ENTITY_ID.
         return 5;
     }

     @Override    @SuppressWarnings("unchecked")
     public Property<DBDownVideo>[] getAllProperties() {
         return __ALL_PROPERTIES;
     }

     @Override    public Property<DBDownVideo> getIdProperty() {
         return __ID_PROPERTY;
     }
     @Override    public io.objectbox.internal.CursorFactory<DBDownVideo> getCursorFactory() {
         return __CURSOR_FACTORY;
     }
     @Override    public IdGetter<DBDownVideo> getIdGetter() {
         return __ID_GETTER;
     }

     /**
      * Shared with DBDownVideoCursor as its ID_GETTER, and it reads the id that the cursor sets
      * after each put.
      */
     @Internal
     public static final class DBDownVideoIdGetter implements IdGetter<DBDownVideo> {
         @Override
         public long getId(DBDownVideo object) {
             return object.getId();
         }
     }
 }
