/*
 * Describes the DBHistory entity to the ObjectBox store: its name, model ID, the four stored
 * properties, the cursor factory that writes it and the getter that reads its ID. Each static
 * field is built around the single __INSTANCE. DBHistoryCursor reads its property IDs and ID
 * getter from here, so the two must agree. The EntityInfo methods only return the static values,
 * and queries can use the Property fields as conditions.
 */
package com.video.cotton.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DBHistory". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DBHistory_ implements EntityInfo<DBHistory> {

    public static final String __DB_NAME = "DBHistory";

    /**
     * Model ID for this entity; the cursor and the store both reach it through __INSTANCE.
     */
    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "DBHistory";

    public static final Class<DBHistory> __ENTITY_CLASS = DBHistory.class;

    public static final CursorFactory<DBHistory> __CURSOR_FACTORY = new DBHistoryCursor.Factory();

    @Internal
    public static final DBHistoryIdGetter __ID_GETTER = new DBHistoryIdGetter();

    public final static DBHistory_ __INSTANCE = new DBHistory_();

    /**
     * Ordinal 0 and property ID 1; the true flag marks id as the ID property.
     */
    public final static Property<DBHistory> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DBHistory> key =
            new Property<>(__INSTANCE, 1, 2, String.class, "key");

    /**
     * Stored as a long; DBHistoryCursor.put writes it into a long slot of the native call.
     */
    public final static Property<DBHistory> createTime =
            new Property<>(__INSTANCE, 2, 3, long.class, "createTime");

    /**
     * An int property, also written through a long slot by the cursor.
     */
    public final static Property<DBHistory> tag =
            new Property<>(__INSTANCE, 3, 4, int.class, "tag");

    /**
     * Entries follow the ordinals 0 to 3, and getAllProperties returns this same shared array, so
     * changing it affects every caller.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DBHistory>[] __ALL_PROPERTIES = new Property[]{
            id,
            key,
            createTime,
            tag
    };

    public final static Property<DBHistory> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<DBHistory>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBHistory> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DBHistory> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public CursorFactory<DBHistory> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DBHistory> getIdGetter() {
        return __ID_GETTER;
    }


    /**
     * Reads the ID through DBHistory.getId(); DBHistoryCursor keeps this same instance for its own
     * getId.
     */
    @Internal
    public static final class DBHistoryIdGetter implements IdGetter<DBHistory> {
        @Override
        public long getId(DBHistory object) {
            return object.getId();
        }
    }

}
