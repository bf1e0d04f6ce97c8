/*
 * Describes the DBRule entity to ObjectBox. It holds seventeen property descriptors, three to-one
 * links (to DBListRule, DBSearchRule and DBContentRule), and the cursor factory and id getter.
 * DBRuleCursor reads each property's model id from here when it writes, and queries use the same
 * Property constants to name fields. All members are static constants, so each getter returns
 * shared objects.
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

public final class DBRule_ implements EntityInfo<DBRule> {

  public static final String __DB_NAME = "DBRule";
  /**
   * This is the model entity id. getEntityId repeats it as a literal, so both must change
   * together.
   */
  public static final int __ENTITY_ID = 14;
  public static final String __ENTITY_NAME = "DBRule";

  public static final Class<DBRule> __ENTITY_CLASS = DBRule.class;
  public static final CursorFactory<DBRule> __CURSOR_FACTORY = new DBRuleCursor.Factory();
  @Internal
  public static final DBRuleIdGetter __ID_GETTER = new DBRuleIdGetter();

 /**
  * This must be created before any Property so that each can take it as its owner, since static
  * fields are set up in the order written.
  */
 public final static DBRule_ __INSTANCE = new DBRule_();

  /**
   * id is flagged as the primary key (true) and mapped to the database name "id".
   */
  public final static Property<DBRule> id =
      new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static Property<DBRule> author_rule =
      new Property<>(__INSTANCE, 1, 2, String.class, "author_rule");

  public final static Property<DBRule> charset =
      new Property<>(__INSTANCE, 2, 3, String.class, "charset");

  public final static Property<DBRule> description_rule =
      new Property<>(__INSTANCE, 3, 5, String.class, "description_rule");

  public final static Property<DBRule> host =
      new Property<>(__INSTANCE, 4, 6, String.class, "host");

  public final static Property<DBRule> detailPrefix =
      new Property<>(__INSTANCE, 5, 7, String.class, "detailPrefix");

  /**
   * isReferer is declared boolean here, but DBRuleCursor writes it as 1 or 0 in an int slot.
   */
  public final static Property<DBRule> isReferer =
      new Property<>(__INSTANCE, 6, 8, boolean.class, "isReferer");

  public final static Property<DBRule> page_rule =
      new Property<>(__INSTANCE, 7, 9, String.class, "page_rule");

  public final static Property<DBRule> name_rule =
      new Property<>(__INSTANCE, 8, 10, String.class, "name_rule");

  public final static Property<DBRule> pic_rule =
      new Property<>(__INSTANCE, 9, 11, String.class, "pic_rule");

  public final static Property<DBRule> imgPrefix =
      new Property<>(__INSTANCE, 10, 12, String.class, "imgPrefix");

  public final static Property<DBRule> linkPrefix =
      new Property<>(__INSTANCE, 11, 13, String.class, "linkPrefix");

  public final static Property<DBRule> title =
      new Property<>(__INSTANCE, 12, 14, String.class, "title");

  public final static Property<DBRule> type =
      new Property<>(__INSTANCE, 13, 15, long.class, "type");

  /**
   * This holds the id of the linked DBListRule. The model ids jump to 19, 20 and 23 for the three
   * link fields, so they do not match ordinals 14 to 16.
   */
  public final static Property<DBRule> listRuleId =
      new Property<>(__INSTANCE, 14, 19, long.class, "listRuleId", true);

  public final static Property<DBRule> searchRuleId =
      new Property<>(__INSTANCE, 15, 20, long.class, "searchRuleId", true);

  public final static Property<DBRule> contentRuleId =
      new Property<>(__INSTANCE, 16, 23, long.class, "contentRuleId", true);

  /**
   * The array order must follow the ordinals given to each Property, running from id at index 0 to
   * contentRuleId at index 16.
   */
  @SuppressWarnings("unchecked")
  public final static Property<DBRule>[] __ALL_PROPERTIES = new Property[] {
   id,
  author_rule,
  charset,
  description_rule,
  host,
  detailPrefix,
  isReferer,
  page_rule,
  name_rule,
  pic_rule,
  imgPrefix,
  linkPrefix,
  title,
  type,
  listRuleId,
  searchRuleId,
  contentRuleId
  
};

public final static Property<DBRule> __ID_PROPERTY = id;

  /**
   * This pairs the listRule ToOne field with listRuleId so the store can read and set the link
   * through the getter.
   */
  @SuppressWarnings("unchecked")
  public final static RelationInfo<DBRule, DBListRule> listRule =
      new RelationInfo<>(__INSTANCE, DBListRule_.__INSTANCE,
          listRuleId, new ToOneGetter<DBRule, DBListRule>() {
          @Override
          public ToOne<DBListRule> getToOne(DBRule entity) {
              return (entity.listRule);
          }
      }
  );

  /**
   * This has the same shape as listRule, linking to DBSearchRule through searchRuleId.
   */
  @SuppressWarnings("unchecked")
  public final static RelationInfo<DBRule, DBSearchRule> searchRule =
      new RelationInfo<>(__INSTANCE, DBSearchRule_.__INSTANCE,
          searchRuleId, new ToOneGetter<DBRule, DBSearchRule>() {
          @Override
          public ToOne<DBSearchRule> getToOne(DBRule entity) {
              return (entity.searchRule);
          }
      }
  );

  /**
   * This has the same shape again, linking to DBContentRule through contentRuleId.
   */
  @SuppressWarnings("unchecked")
  public final static RelationInfo<DBRule, DBContentRule> contentRule =
      new RelationInfo<>(__INSTANCE, DBContentRule_.__INSTANCE,
          contentRuleId, new ToOneGetter<DBRule, DBContentRule>() {
          @Override
          public ToOne<DBContentRule> getToOne(DBRule entity) {
              return (entity.contentRule);
          }
      }
  );



  @Override
  public Class<DBRule> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    // The literal 14 must equal __ENTITY_ID.
    return 14;
  }

  @Override
  public String getEntityName() {
    return "DBRule";
  }

  @Override
  public String getDbName() {
    return "DBRule";
  }

  @Override
  public Property<DBRule> getIdProperty() {
    return __ID_PROPERTY;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Property<DBRule>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public IdGetter<DBRule> getIdGetter() {
      return __ID_GETTER;
    }

  @Override
  public CursorFactory<DBRule> getCursorFactory() {
    return __CURSOR_FACTORY;
  }


@Internal
  @SuppressWarnings("unchecked")
  public static final class DBRuleIdGetter implements IdGetter<DBRule> {
    @Override
    public long getId(DBRule object) {
        return object.getId();
    }
  }
}
