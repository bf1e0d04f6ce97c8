/*
 * Describes the DBParam entity to the ObjectBox store: its name, model ID, four stored properties,
 * the cursor factory that writes it, the ID getter and the to-one relation to DBSearchRule. Each
 * static field is built around the single __INSTANCE. The EntityInfo methods only return these
 * values. DBParamCursor reads its property IDs and ID getter from here, and writes the relation's
 * target ID into searchRuleId.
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
 * Properties for entity "DBParam". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DBParam_ implements EntityInfo<DBParam> {

    public static final String __DB_NAME = "DBParam";

    /**
     * Model ID for this entity, reached by the store through getEntityId.
     */
    public static final int __ENTITY_ID = 16;

    public static final String __ENTITY_NAME = "DBParam";

    public static final Class<DBParam> __ENTITY_CLASS = DBParam.class;

    public static final CursorFactory<DBParam> __CURSOR_FACTORY = new DBParamCursor.Factory();

    @Internal
    public static final DBParamIdGetter __ID_GETTER = new DBParamIdGetter();

    public final static DBParam_ __INSTANCE = new DBParam_();

    /**
     * Ordinal 0 and property ID 1; the true flag marks id as the ID property.
     */
    public final static Property<DBParam> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DBParam> paramsKey =
            new Property<>(__INSTANCE, 1, 2, String.class, "paramsKey");

    public final static Property<DBParam> paramsValue =
            new Property<>(__INSTANCE, 2, 3, String.class, "paramsValue");

    /**
     * The trailing true flags this as a virtual property with no plain getter behind it;
     * DBParamCursor.put fills it from entity.searchRule.getTargetId().
     */
    public final static Property<DBParam> searchRuleId =
            new Property<>(__INSTANCE, 3, 4, long.class, "searchRuleId", true);

    /**
     * Entries follow the ordinals 0 to 3, and getAllProperties returns this same shared array, so
     * changing it affects every caller.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DBParam>[] __ALL_PROPERTIES = new Property[]{
            id,
            paramsKey,
            paramsValue,
            searchRuleId
    };

    public final static Property<DBParam> __ID_PROPERTY = id;

    /**
     * Keys the relation on searchRuleId and reaches it through each DBParam's searchRule field,
     * the same ToOne the cursor reads during put.
     */
    public final static RelationInfo<DBParam, DBSearchRule> searchRule =
            new RelationInfo<>(__INSTANCE, DBSearchRule_.__INSTANCE, searchRuleId, new ToOneGetter<DBParam, DBSearchRule>() {
                @Override
                public ToOne<DBSearchRule> getToOne(DBParam entity) {
                    return entity.searchRule;
                }
            });

    @SuppressWarnings("unchecked")
    @Override
    public Property<DBParam>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBParam> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DBParam> getEntityClass() {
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
    public CursorFactory<DBParam> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DBParam> getIdGetter() {
        return __ID_GETTER;
    }


    /**
     * Reads the ID through DBParam.getId(); getIdGetter and DBParamCursor share this instance.
     */
    @Internal
    public static final class DBParamIdGetter implements IdGetter<DBParam> {
        @Override
        public long getId(DBParam object) {
            return object.getId();
        }
    }

}
