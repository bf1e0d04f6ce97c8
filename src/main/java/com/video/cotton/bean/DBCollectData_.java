/*
 * Describes the DBCollectData entity to ObjectBox: its names, entity id 23, its seven properties,
 * and the cursor factory and id getter the store uses to write and identify objects. Each Property
 * pairs an ordinal, which is its place in __ALL_PROPERTIES, with a stored property id, and
 * DBCollectDataCursor reads those ids to key the values it writes. The instance methods return
 * these static fields or the same literal values, so a literal and its constant must be changed
 * together.
 */
package com.video.cotton.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DBCollectData". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DBCollectData_ implements EntityInfo<DBCollectData> {

    public static final String __DB_NAME = "DBCollectData";

    public static final int __ENTITY_ID = 23;

    public static final String __ENTITY_NAME = "DBCollectData";

    public static final Class<DBCollectData> __ENTITY_CLASS = DBCollectData.class;

    public static final io.objectbox.internal.CursorFactory<DBCollectData> __CURSOR_FACTORY = new DBCollectDataCursor.Factory();

    @Internal
    public static final DBCollectDataIdGetter __ID_GETTER = new DBCollectDataIdGetter();

    /**
     * Created before the Property fields below, which pass it to their constructors. Moving it
     * below them would hand them null during class initialization.
     */
    public final static DBCollectData_ __INSTANCE = new DBCollectData_();

    /**
     * The arguments are entity, ordinal, property id, type and name, then, for id only, a flag
     * marking it as the id property and its stored name.
     */
    public final static Property<DBCollectData> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DBCollectData> videoId = new Property<>(__INSTANCE, 1, 2, String.class, "videoId");

    public final static Property<DBCollectData> title = new Property<>(__INSTANCE, 2, 3, String.class, "title");

    public final static Property<DBCollectData> pic = new Property<>(__INSTANCE, 3, 4, String.class, "pic");

    public final static Property<DBCollectData> createTime = new Property<>(__INSTANCE, 4, 5, long.class, "createTime");

    public final static Property<DBCollectData> type = new Property<>(__INSTANCE, 5, 6, Integer.class, "type");

    public final static Property<DBCollectData> blurb = new Property<>(__INSTANCE, 6, 7, String.class, "blurb");

    /**
     * Ordered by ordinal, so the position of each property here matches its second constructor
     * argument.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DBCollectData>[] __ALL_PROPERTIES = new Property[]{
            id,
            videoId,
            title,
            pic,
            createTime,
            type,
            blurb
    };

    public final static Property<DBCollectData> __ID_PROPERTY = id;

    @Override
    public Class<DBCollectData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "DBCollectData";
    }

    @Override
    public String getDbName() {
        return "DBCollectData";
    }

    @Override
    public int getEntityId() {
        return 23;
    }

    @Override    @SuppressWarnings("unchecked")
    public Property<DBCollectData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override    public Property<DBCollectData> getIdProperty() {
        return __ID_PROPERTY;
    }
    @Override    public io.objectbox.internal.CursorFactory<DBCollectData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    @Override    public IdGetter<DBCollectData> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class DBCollectDataIdGetter implements IdGetter<DBCollectData> {
        @Override
        public long getId(DBCollectData object) {
            // This is the value DBCollectDataCursor.getId returns, and put overwrites it with the
            // stored id after each write.
            return object.getId();
        }
    }
}
