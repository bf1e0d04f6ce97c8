/*
 * Describes the DBListRule entity to the ObjectBox store: its name, model ID, six stored
 * properties, cursor factory and ID getter. Each static field is built around the single
 * __INSTANCE, and the EntityInfo methods only return those values. DBListRuleCursor takes its
 * property IDs and ID getter from here, so the two must stay in step. Queries can use the Property
 * fields as conditions.
 */
package com.video.cotton.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DBListRule". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DBListRule_ implements EntityInfo<DBListRule> {

    public static final String __DB_NAME = "DBListRule";

    /**
     * Model ID for this entity, reached by the store through getEntityId.
     */
    public static final int __ENTITY_ID = 15;

    public static final String __ENTITY_NAME = "DBListRule";

    public static final Class<DBListRule> __ENTITY_CLASS = DBListRule.class;

    public static final CursorFactory<DBListRule> __CURSOR_FACTORY = new DBListRuleCursor.Factory();

    @Internal
    public static final DBListRuleIdGetter __ID_GETTER = new DBListRuleIdGetter();

    public final static DBListRule_ __INSTANCE = new DBListRule_();

    /**
     * Ordinal 0 and property ID 1; the true flag marks id as the ID property.
     */
    public final static Property<DBListRule> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * An int property; the cursor passes it through a long slot of the native call.
     */
    public final static Property<DBListRule> pos =
            new Property<>(__INSTANCE, 1, 2, int.class, "pos");

    /**
     * The three string properties may be null, in which case the cursor leaves them unwritten.
     */
    public final static Property<DBListRule> ruleHref =
            new Property<>(__INSTANCE, 2, 3, String.class, "ruleHref");

    public final static Property<DBListRule> ruleLabel =
            new Property<>(__INSTANCE, 3, 4, String.class, "ruleLabel");

    public final static Property<DBListRule> ruleTitle =
            new Property<>(__INSTANCE, 4, 5, String.class, "ruleTitle");

    /**
     * A boolean property, stored as 1 or 0 by DBListRuleCursor.put.
     */
    public final static Property<DBListRule> sort =
            new Property<>(__INSTANCE, 5, 6, boolean.class, "sort");

    /**
     * Entries follow the ordinals 0 to 5, and getAllProperties returns this same shared array, so
     * changing it affects every caller.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DBListRule>[] __ALL_PROPERTIES = new Property[]{
            id,
            pos,
            ruleHref,
            ruleLabel,
            ruleTitle,
            sort
    };

    public final static Property<DBListRule> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<DBListRule>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBListRule> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DBListRule> getEntityClass() {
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
    public CursorFactory<DBListRule> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DBListRule> getIdGetter() {
        return __ID_GETTER;
    }


    /**
     * Reads the ID through DBListRule.getId(); getIdGetter and the cursor share this one instance.
     */
    @Internal
    public static final class DBListRuleIdGetter implements IdGetter<DBListRule> {
        @Override
        public long getId(DBListRule object) {
            return object.getId();
        }
    }

}
