/*
 * Describes the DBHeader entity to the ObjectBox store: its name and model ID, one Property per
 * stored field, the cursor factory that writes it, an ID getter, and the to-one relation from a
 * header to its search rule. Each static field is built around the single __INSTANCE. The
 * EntityInfo getters only return these static values, so the store sees the same metadata
 * whichever way it asks. Queries can use the Property fields directly as conditions.
 */
package com.video.cotton.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "DBHeader". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DBHeader_ implements EntityInfo<DBHeader> {

    public static final String __DB_NAME = "DBHeader";

    /**
     * Model ID for this entity, kept in line with the cursor and relation metadata that refer to
     * DBHeader_.__INSTANCE.
     */
    public static final int __ENTITY_ID = 19;

    public static final String __ENTITY_NAME = "DBHeader";

    public static final Class<DBHeader> __ENTITY_CLASS = DBHeader.class;

    public static final CursorFactory<DBHeader> __CURSOR_FACTORY = new DBHeaderCursor.Factory();

    @Internal
    public static final DBHeaderIdGetter __ID_GETTER = new DBHeaderIdGetter();

    public final static DBHeader_ __INSTANCE = new DBHeader_();

    /**
     * Ordinal 0 and property ID 1; the true flag marks this as the ID property, which
     * __ID_PROPERTY names again below.
     */
    public final static Property<DBHeader> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DBHeader> headKey =
            new Property<>(__INSTANCE, 1, 2, String.class, "headKey");

    public final static Property<DBHeader> headValue =
            new Property<>(__INSTANCE, 2, 3, String.class, "headValue");

    /**
     * The trailing true flags this as a virtual property with no plain getter behind it; it holds
     * the searchRule relation's target ID, which is why the relation below is keyed on it.
     */
    public final static Property<DBHeader> searchRuleId =
            new Property<>(__INSTANCE, 3, 4, long.class, "searchRuleId", true);

    /**
     * Entries follow the ordinals 0 to 3, and getAllProperties hands out this same shared array,
     * so changing an element affects every caller.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DBHeader>[] __ALL_PROPERTIES = new Property[]{
            id,
            headKey,
            headValue,
            searchRuleId
    };

    public final static Property<DBHeader> __ID_PROPERTY = id;

    /**
     * Links searchRuleId to DBSearchRule and reads the relation through each DBHeader's searchRule
     * field, so the store can resolve or set the target through that ToOne.
     */
    public final static RelationInfo<DBHeader, DBSearchRule> searchRule =
            new RelationInfo<>(__INSTANCE, DBSearchRule_.__INSTANCE, searchRuleId, new ToOneGetter<DBHeader, DBSearchRule>() {
                @Override
                public ToOne<DBSearchRule> getToOne(DBHeader entity) {
                    return entity.searchRule;
                }
            });

    @SuppressWarnings("unchecked")
    @Override
    public Property<DBHeader>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBHeader> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DBHeader> getEntityClass() {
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
    public CursorFactory<DBHeader> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DBHeader> getIdGetter() {
        return __ID_GETTER;
    }


    /**
     * Reads the ID through DBHeader.getId(); getIdGetter returns this one shared instance.
     */
    @Internal
    public static final class DBHeaderIdGetter implements IdGetter<DBHeader> {
        @Override
        public long getId(DBHeader object) {
            return object.getId();
        }
    }

}
