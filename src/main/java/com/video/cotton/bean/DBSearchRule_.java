/*
 * Describes the DBSearchRule entity to ObjectBox: eight property descriptors, four to-many
 * relations, and the cursor factory and id getter. Two relations, headers and params, are
 * standalone links identified by relation ids. The other two, headersRule and paramsRule, are
 * backlinks resolved from the searchRuleId field of each DBHeader or DBParam. DBSearchRuleCursor
 * reads the property ids from here and applies all four lists after each put.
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

public final class DBSearchRule_ implements EntityInfo<DBSearchRule> {

  public static final String __DB_NAME = "DBSearchRule";
  /**
   * This is the model entity id. getEntityId returns it as the literal 17, so both must change
   * together.
   */
  public static final int __ENTITY_ID = 17;
  public static final String __ENTITY_NAME = "DBSearchRule";

  public static final Class<DBSearchRule> __ENTITY_CLASS = DBSearchRule.class;
  public static final CursorFactory<DBSearchRule> __CURSOR_FACTORY = new DBSearchRuleCursor.Factory();
  @Internal
  public static final DBSearchRuleIdGetter __ID_GETTER = new DBSearchRuleIdGetter();

 /**
  * This must be declared before the Property fields, which take it as their owner.
  */
 public final static DBSearchRule_ __INSTANCE = new DBSearchRule_();

  public final static Property<DBSearchRule> id =
      new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static Property<DBSearchRule> page =
      new Property<>(__INSTANCE, 1, 2, String.class, "page");

  public final static Property<DBSearchRule> pagePos =
      new Property<>(__INSTANCE, 2, 3, int.class, "pagePos");

  public final static Property<DBSearchRule> reqCharset =
      new Property<>(__INSTANCE, 3, 4, String.class, "reqCharset");

  public final static Property<DBSearchRule> reqType =
      new Property<>(__INSTANCE, 4, 5, String.class, "reqType");

  /**
   * ruleLinkList sits at ordinal 5 but has model id 10, which shows that ordinals and ids are
   * tracked separately.
   */
  public final static Property<DBSearchRule> ruleLinkList =
      new Property<>(__INSTANCE, 5, 10, String.class, "ruleLinkList");

  public final static Property<DBSearchRule> url =
      new Property<>(__INSTANCE, 6, 7, String.class, "url");

  public final static Property<DBSearchRule> userAgent =
      new Property<>(__INSTANCE, 7, 8, String.class, "userAgent");

  /**
   * The array order must follow the ordinals, from id at 0 to userAgent at 7.
   */
  @SuppressWarnings("unchecked")
  public final static Property<DBSearchRule>[] __ALL_PROPERTIES = new Property[] {
   id,
  page,
  pagePos,
  reqCharset,
  reqType,
  ruleLinkList,
  url,
  userAgent
  
};

public final static Property<DBSearchRule> __ID_PROPERTY = id;

  /**
   * This is a standalone to-many relation. The trailing 4 is the relation id under which links to
   * DBHeader are kept, with no field on DBHeader pointing back.
   */
  @SuppressWarnings("unchecked")
  public final static RelationInfo<DBSearchRule, DBHeader> headers =
      new RelationInfo<>(__INSTANCE, DBHeader_.__INSTANCE,
          new ToManyGetter<DBSearchRule, DBHeader>() {
              @Override
              public List<DBHeader> getToMany(DBSearchRule entity) {
                  return (entity.getHeaders());
              }
          }, 4
  );

  /**
   * This is the same kind of standalone relation, for DBParam, kept under relation id 3.
   */
  @SuppressWarnings("unchecked")
  public final static RelationInfo<DBSearchRule, DBParam> params =
      new RelationInfo<>(__INSTANCE, DBParam_.__INSTANCE,
          new ToManyGetter<DBSearchRule, DBParam>() {
              @Override
              public List<DBParam> getToMany(DBSearchRule entity) {
                  return (entity.getParams());
              }
          }, 3
  );

  /**
   * This is a backlink whose members are the DBHeader objects with searchRuleId equal to this
   * object's id. The second getter gives the store each header's ToOne to set when the list is
   * applied.
   */
  @SuppressWarnings("unchecked")
  public final static RelationInfo<DBSearchRule, DBHeader> headersRule =
      new RelationInfo<>(__INSTANCE, DBHeader_.__INSTANCE,
          new ToManyGetter<DBSearchRule, DBHeader>() {
              @Override
              public List<DBHeader> getToMany(DBSearchRule entity) {
                  return (entity.headersRule);
              }
          },
          DBHeader_.searchRuleId, new ToOneGetter<DBHeader, DBSearchRule>() {
              @Override
              public ToOne<DBSearchRule> getToOne(DBHeader entity) {
                  return (entity.searchRule);
              }
          }
  );

  /**
   * This is the same backlink shape, built from DBParam.searchRuleId and each param's searchRule
   * ToOne.
   */
  @SuppressWarnings("unchecked")
  public final static RelationInfo<DBSearchRule, DBParam> paramsRule =
      new RelationInfo<>(__INSTANCE, DBParam_.__INSTANCE,
          new ToManyGetter<DBSearchRule, DBParam>() {
              @Override
              public List<DBParam> getToMany(DBSearchRule entity) {
                  return (entity.paramsRule);
              }
          },
          DBParam_.searchRuleId, new ToOneGetter<DBParam, DBSearchRule>() {
              @Override
              public ToOne<DBSearchRule> getToOne(DBParam entity) {
                  return (entity.searchRule);
              }
          }
  );



  @Override
  public Class<DBSearchRule> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    // The literal 17 must equal __ENTITY_ID.
    return 17;
  }

  @Override
  public String getEntityName() {
    return "DBSearchRule";
  }

  @Override
  public String getDbName() {
    return "DBSearchRule";
  }

  @Override
  public Property<DBSearchRule> getIdProperty() {
    return __ID_PROPERTY;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Property<DBSearchRule>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public IdGetter<DBSearchRule> getIdGetter() {
      return __ID_GETTER;
    }

  @Override
  public CursorFactory<DBSearchRule> getCursorFactory() {
    return __CURSOR_FACTORY;
  }


@Internal
  @SuppressWarnings("unchecked")
  public static final class DBSearchRuleIdGetter implements IdGetter<DBSearchRule> {
    @Override
    public long getId(DBSearchRule object) {
        return object.getId();
    }
  }
}
