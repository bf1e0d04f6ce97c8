/*
 * Describes the DBSeries entity to ObjectBox: its names, entity id 2, nine properties with their
 * ordinals and property ids, the id getter, the cursor factory and two relations. The static
 * fields hold the data, and the EntityInfo methods just return them. DBSeriesCursor reads its
 * property ids and id getter from here. The Property objects also name fields when building
 * queries.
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
 * Properties for entity "DBSeries". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DBSeries_ implements EntityInfo<DBSeries> {

public static final String __ENTITY_NAME = "DBSeries";

public static final String __DB_NAME = "DBSeries";

public static final int __ENTITY_ID = 2;

public static final Class<DBSeries> __ENTITY_CLASS = DBSeries.class;

public static final CursorFactory<DBSeries> __CURSOR_FACTORY = new DBSeriesCursor.Factory();

@Internal
public static final DBSeriesIdGetter __ID_GETTER = new DBSeriesIdGetter();

/**
 * Must stay above the Property and RelationInfo fields, which pass __INSTANCE during static
 * initialization and would otherwise receive null.
 */
public static final DBSeries_ __INSTANCE = new DBSeries_();

/**
 * The arguments after __INSTANCE are the ordinal (its place in __ALL_PROPERTIES), the property id
 * used in cursor writes, the Java type and the name. Here true marks the id property, whose
 * database name is "id".
 */
public static final Property<DBSeries> id = new Property<DBSeries>(__INSTANCE,0,1,long.class,"id",true,"id");

public static final Property<DBSeries> seriesUrl = new Property<DBSeries>(__INSTANCE,1,2,String.class,"seriesUrl");

public static final Property<DBSeries> referer = new Property<DBSeries>(__INSTANCE,2,4,String.class,"referer");

public static final Property<DBSeries> uycut = new Property<DBSeries>(__INSTANCE,3,5,Boolean.class,"uycut");

public static final Property<DBSeries> expire_time = new Property<DBSeries>(__INSTANCE,4,6,Long.class,"expire_time");

public static final Property<DBSeries> m3u8api = new Property<DBSeries>(__INSTANCE,5,7,String.class,"m3u8api");

/**
 * Ordinals and ids need not follow the same order: timestamp is ordinal 6 with id 9, while
 * player_kernel is ordinal 7 with id 8.
 */
public static final Property<DBSeries> timestamp = new Property<DBSeries>(__INSTANCE,6,9,Long.class,"timestamp");

public static final Property<DBSeries> player_kernel = new Property<DBSeries>(__INSTANCE,7,8,String.class,"player_kernel");

/**
 * Holds the target id of the dbVideoData relation below. DBSeriesCursor writes it from
 * dbVideoData.getTargetId().
 */
public static final Property<DBSeries> dbVideoDataId = new Property<DBSeries>(__INSTANCE,8,3,long.class,"dbVideoDataId",true);

/**
 * Each entry sits at its property's ordinal, from id at 0 to dbVideoDataId at 8, so reordering
 * breaks that match.
 */
@SuppressWarnings("unchecked")
public static final Property<DBSeries>[] __ALL_PROPERTIES = new Property[]{
        id,
        seriesUrl,
        referer,
        uycut,
        expire_time,
        m3u8api,
        timestamp,
        player_kernel,
        dbVideoDataId
};

public static final Property<DBSeries> __ID_PROPERTY = id;

/**
 * A to-one link to DBDownVideo whose target id lives in dbVideoDataId. The getter gives the
 * library the entity's own ToOne field.
 */
public static final RelationInfo<DBSeries, DBDownVideo> dbVideoData = new RelationInfo<DBSeries, DBDownVideo>(__INSTANCE, com.video.cotton.bean.DBDownVideo_.__INSTANCE,
    dbVideoDataId, new ToOneGetter<DBSeries, DBDownVideo>() {
        @Override
        public ToOne<DBDownVideo> getToOne(DBSeries entity) {
            return entity.dbVideoData;
        }
    });

/**
 * A to-many held from the other side. Each DBParse points back here through its dbSeries ToOne,
 * stored in DBParse_.dbSeriesId, and the list getter returns dbParseList.
 */
public static final RelationInfo<DBSeries, DBParse> dbParseList = new RelationInfo<DBSeries, DBParse>(__INSTANCE, com.video.cotton.bean.DBParse_.__INSTANCE,
    new ToManyGetter<DBSeries, DBParse>() {
        @Override
        public List<DBParse> getToMany(DBSeries entity) {
            return entity.dbParseList;
        }
    }, com.video.cotton.bean.DBParse_.dbSeriesId, new ToOneGetter<DBParse, DBSeries>() {
        @Override
        public ToOne<DBSeries> getToOne(DBParse entity) {
            return entity.dbSeries;
        }
    });

@SuppressWarnings("unchecked")
@Override
public Property<DBSeries>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<DBSeries> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<DBSeries> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<DBSeries> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public Class<DBSeries> getEntityClass() {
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
public static final class DBSeriesIdGetter implements IdGetter<DBSeries> {
    @Override
    public long getId(DBSeries object) {
        return object.getId();
    }
}

}
