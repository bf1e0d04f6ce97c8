/*
 * Describes the DBContentRule entity to ObjectBox: its names, entity id 21, its six properties,
 * and the cursor factory and id getter that the store calls to write and identify objects.
 * DBContentRuleCursor keys every written value by the property ids held here, while
 * __ALL_PROPERTIES follows the ordinals. The getters return these static fields or matching
 * literals, so each literal has to stay equal to its constant.
 */
package com.video.cotton.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DBContentRule". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DBContentRule_ implements EntityInfo<DBContentRule> {

    public static final String __DB_NAME = "DBContentRule";

    public static final int __ENTITY_ID = 21;

    public static final String __ENTITY_NAME = "DBContentRule";

    public static final Class<DBContentRule> __ENTITY_CLASS = DBContentRule.class;

    public static final io.objectbox.internal.CursorFactory<DBContentRule> __CURSOR_FACTORY = new DBContentRuleCursor.Factory();

    @Internal
    public static final DBContentRuleIdGetter __ID_GETTER = new DBContentRuleIdGetter();

    /**
     * Must stay above the Property fields, which receive it during class initialization.
     */
    public final static DBContentRule_ __INSTANCE = new DBContentRule_();

    public final static Property<DBContentRule> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DBContentRule> pageAllRule = new Property<>(__INSTANCE, 1, 2, String.class, "pageAllRule");

    /**
     * This property has ordinal 2 but property id 6, because ordinals and ids need not agree. The
     * cursor writes pathRule under 6, so that number is what ties the field to its stored values.
     */
    public final static Property<DBContentRule> pathRule = new Property<>(__INSTANCE, 2, 6, String.class, "pathRule");

    public final static Property<DBContentRule> decode = new Property<>(__INSTANCE, 3, 3, String.class, "decode");

    public final static Property<DBContentRule> contentPattern = new Property<>(__INSTANCE, 4, 4, String.class, "contentPattern");

    public final static Property<DBContentRule> chapterHostPrefix = new Property<>(__INSTANCE, 5, 5, String.class, "chapterHostPrefix");

    /**
     * Kept in ordinal order, so each entry's index equals its ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DBContentRule>[] __ALL_PROPERTIES = new Property[]{
            id,
            pageAllRule,
            pathRule,
            decode,
            contentPattern,
            chapterHostPrefix

    };

    public final static Property<DBContentRule> __ID_PROPERTY = id;

    @Override
    public Class<DBContentRule> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "DBContentRule";
    }

    @Override
    public String getDbName() {
        return "DBContentRule";
    }

    @Override
    public int getEntityId() {
        // Same value as __ENTITY_ID.
        return 21;
    }

    @Override    @SuppressWarnings("unchecked")
    public Property<DBContentRule>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override    public Property<DBContentRule> getIdProperty() {
        return __ID_PROPERTY;
    }
    @Override    public io.objectbox.internal.CursorFactory<DBContentRule> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    @Override    public IdGetter<DBContentRule> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    public static final class DBContentRuleIdGetter implements IdGetter<DBContentRule> {
        @Override
        public long getId(DBContentRule object) {
            // Read by DBContentRuleCursor.getId; put then replaces it with the id the store
            // returns.
            return object.getId();
        }
    }
}
