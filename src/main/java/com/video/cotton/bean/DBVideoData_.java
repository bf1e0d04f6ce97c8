/*
 * Describes the DBVideoData entity to ObjectBox: its names, entity id 3, twelve properties with
 * their ordinals and property ids, the id getter and the cursor factory. The EntityInfo methods
 * return these static fields unchanged. DBVideoDataCursor takes its property ids and id getter
 * from here. No relation is declared for this entity.
 */
package com.video.cotton.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DBVideoData". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DBVideoData_ implements EntityInfo<DBVideoData> {

public static final String __ENTITY_NAME = "DBVideoData";

public static final String __DB_NAME = "DBVideoData";

public static final int __ENTITY_ID = 3;

public static final Class<DBVideoData> __ENTITY_CLASS = DBVideoData.class;

public static final CursorFactory<DBVideoData> __CURSOR_FACTORY = new DBVideoDataCursor.Factory();

@Internal
public static final DBVideoDataIdGetter __ID_GETTER = new DBVideoDataIdGetter();

/**
 * Declared above the Property fields because each of them passes __INSTANCE to its constructor; if
 * it were declared later, they would receive null.
 */
public static final DBVideoData_ __INSTANCE = new DBVideoData_();

/**
 * The arguments after __INSTANCE are the ordinal, the property id, the Java type and the name. The
 * trailing true and "id" mark the id property and its database name.
 */
public static final Property<DBVideoData> id = new Property<DBVideoData>(__INSTANCE,0,1,long.class,"id",true,"id");

public static final Property<DBVideoData> videoId = new Property<DBVideoData>(__INSTANCE,1,2,String.class,"videoId");

public static final Property<DBVideoData> title = new Property<DBVideoData>(__INSTANCE,2,3,String.class,"title");

public static final Property<DBVideoData> pic = new Property<DBVideoData>(__INSTANCE,3,4,String.class,"pic");

public static final Property<DBVideoData> playTime = new Property<DBVideoData>(__INSTANCE,4,5,long.class,"playTime");

public static final Property<DBVideoData> duration = new Property<DBVideoData>(__INSTANCE,5,6,long.class,"duration");

public static final Property<DBVideoData> seriesIndex = new Property<DBVideoData>(__INSTANCE,6,8,int.class,"seriesIndex");

/**
 * Property ids are not contiguous: seriesName uses 15, createTime 16 and type 27, while ordinals
 * run from 0 to 11 without gaps.
 */
public static final Property<DBVideoData> seriesName = new Property<DBVideoData>(__INSTANCE,7,15,String.class,"seriesName");

public static final Property<DBVideoData> createTime = new Property<DBVideoData>(__INSTANCE,8,16,long.class,"createTime");

public static final Property<DBVideoData> isRecord = new Property<DBVideoData>(__INSTANCE,9,17,boolean.class,"isRecord");

public static final Property<DBVideoData> isCollect = new Property<DBVideoData>(__INSTANCE,10,9,boolean.class,"isCollect");

/**
 * A boxed Integer, so it may be null; the cursor then leaves it out of the record.
 */
public static final Property<DBVideoData> type = new Property<DBVideoData>(__INSTANCE,11,27,Integer.class,"type");

/**
 * Entries sit at their ordinals, so reordering them breaks the match with each Property's ordinal.
 */
@SuppressWarnings("unchecked")
public static final Property<DBVideoData>[] __ALL_PROPERTIES = new Property[]{
        id,
        videoId,
        title,
        pic,
        playTime,
        duration,
        seriesIndex,
        seriesName,
        createTime,
        isRecord,
        isCollect,
        type
};

public static final Property<DBVideoData> __ID_PROPERTY = id;

@SuppressWarnings("unchecked")
@Override
public Property<DBVideoData>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<DBVideoData> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<DBVideoData> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<DBVideoData> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public Class<DBVideoData> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public int getEntityId() {
    return __ENTITY_ID;
}

@Override
public String getEntityName() {
    return __ENTITY_NAME;
}

@Internal
public static final class DBVideoDataIdGetter implements IdGetter<DBVideoData> {
    @Override
    public long getId(DBVideoData object) {
        return object.getId();
    }
}

}
