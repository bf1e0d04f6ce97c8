/*
 * Describes the DBRuleBean entity to ObjectBox: its class, names, entity id 8, the cursor factory,
 * the id getter and one Property per stored field, each with an ordinal and a property id. The
 * Property constants also serve as query handles and supply the ids DBRuleBeanCursor caches for
 * put. Every getter returns one of these static constants, so all callers share one set of
 * objects.
 */
package com.video.cotton.bean.novel.rule;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DBRuleBean_ implements EntityInfo<DBRuleBean> {

  public static final Class<DBRuleBean> __ENTITY_CLASS = DBRuleBean.class;

  public static final String __DB_NAME = "DBRuleBean";

  public static final int __ENTITY_ID = 8;

  public static final String __ENTITY_NAME = "DBRuleBean";

  /**
   * Returned by getCursorFactory; each cursor it builds is a DBRuleBeanCursor.
   */
  public static final CursorFactory<DBRuleBean> __CURSOR_FACTORY = new DBRuleBeanCursor.Factory();

  @Internal
  public static final DBRuleBeanIdGetter __ID_GETTER = new DBRuleBeanIdGetter();

  /**
   * Must stay declared before the Property fields: static fields initialise in source order, and
   * each Property takes __INSTANCE in its constructor, so moving this line below them would pass
   * null.
   */
  public static final DBRuleBean_ __INSTANCE = new DBRuleBean_();

  /**
   * Arguments are the entity info, the ordinal (0 to 20), the property id (1 to 21), the Java type
   * and the name; the two trailing arguments mark id as the primary key and give its stored name.
   */
  public static final Property<DBRuleBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<DBRuleBean> zyid = new Property<>(__INSTANCE, 1, 2, String.class, "zyid");

  public static final Property<DBRuleBean> title = new Property<>(__INSTANCE, 2, 3, String.class, "title");

  public static final Property<DBRuleBean> offc = new Property<>(__INSTANCE, 3, 4, String.class, "offc");

  public static final Property<DBRuleBean> host = new Property<>(__INSTANCE, 4, 5, String.class, "host");

  /**
   * threads is the only int property besides the long id; all the others are strings, and
   * DBRuleBeanCursor sends it in a numeric slot.
   */
  public static final Property<DBRuleBean> threads = new Property<>(__INSTANCE, 5, 6, int.class, "threads");

  public static final Property<DBRuleBean> isreferer = new Property<>(__INSTANCE, 6, 7, String.class, "isreferer");

  public static final Property<DBRuleBean> isDetailPrefix = new Property<>(__INSTANCE, 7, 8, String.class, "isDetailPrefix");

  public static final Property<DBRuleBean> resultImgPrefix = new Property<>(__INSTANCE, 8, 9, String.class, "resultImgPrefix");

  public static final Property<DBRuleBean> resultLinkPrefix = new Property<>(__INSTANCE, 9, 10, String.class, "resultLinkPrefix");

  public static final Property<DBRuleBean> waptopc_rule = new Property<>(__INSTANCE, 10, 11, String.class, "waptopc_rule");

  public static final Property<DBRuleBean> pctowap_rule = new Property<>(__INSTANCE, 11, 12, String.class, "pctowap_rule");

  public static final Property<DBRuleBean> charset = new Property<>(__INSTANCE, 12, 13, String.class, "charset");

  public static final Property<DBRuleBean> listpage_rule = new Property<>(__INSTANCE, 13, 14, String.class, "listpage_rule");

  public static final Property<DBRuleBean> name_rule = new Property<>(__INSTANCE, 14, 15, String.class, "name_rule");

  public static final Property<DBRuleBean> author_rule = new Property<>(__INSTANCE, 15, 16, String.class, "author_rule");

  public static final Property<DBRuleBean> pic_rule = new Property<>(__INSTANCE, 16, 17, String.class, "pic_rule");

  public static final Property<DBRuleBean> description_rule = new Property<>(__INSTANCE, 17, 18, String.class, "description_rule");

  public static final Property<DBRuleBean> search_rule = new Property<>(__INSTANCE, 18, 19, String.class, "search_rule");

  public static final Property<DBRuleBean> list_rule = new Property<>(__INSTANCE, 19, 20, String.class, "list_rule");

  public static final Property<DBRuleBean> content_rule = new Property<>(__INSTANCE, 20, 21, String.class, "content_rule");

  /**
   * Listed in ordinal order, so index i holds the property with ordinal i; declared after every
   * property so none of its entries is null.
   */
  public static final Property<DBRuleBean>[] __ALL_PROPERTIES = new Property[]{
      id,
      zyid,
      title,
      offc,
      host,
      threads,
      isreferer,
      isDetailPrefix,
      resultImgPrefix,
      resultLinkPrefix,
      waptopc_rule,
      pctowap_rule,
      charset,
      listpage_rule,
      name_rule,
      author_rule,
      pic_rule,
      description_rule,
      search_rule,
      list_rule,
      content_rule
  };

  /**
   * Same object as id, returned by getIdProperty.
   */
  public static final Property<DBRuleBean> __ID_PROPERTY = id;

  @Override
  public Property<DBRuleBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<DBRuleBean> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public CursorFactory<DBRuleBean> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<DBRuleBean> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<DBRuleBean> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Internal
  public static final class DBRuleBeanIdGetter implements IdGetter<DBRuleBean> {
    @Override
    public long getId(DBRuleBean object) {
      return object.getId();
    }
  }
}
