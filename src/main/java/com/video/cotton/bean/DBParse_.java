/*
 * Describes the DBParse entity to the ObjectBox store: its name, model entity id, property
 * descriptors, the to-one link to DBSeries, and the cursor factory and id getter. Every member is
 * a static constant built once when the class loads. The EntityInfo getters hand back those same
 * shared constants rather than new objects.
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

public final class DBParse_ implements EntityInfo<DBParse> {

  public static final String __DB_NAME = "DBParse";
  /**
   * This is the model entity id. getEntityId returns it as a literal, so the two values must
   * change together.
   */
  public static final int __ENTITY_ID = 1;
  public static final String __ENTITY_NAME = "DBParse";

  public static final Class<DBParse> __ENTITY_CLASS = DBParse.class;
  public static final CursorFactory<DBParse> __CURSOR_FACTORY = new DBParseCursor.Factory();
  @Internal
  public static final DBParseIdGetter __ID_GETTER = new DBParseIdGetter();

 /**
  * This must stay above the Property fields because each takes it as its owner. Static fields are
  * set up in the order they are written.
  */
 public final static DBParse_ __INSTANCE = new DBParse_();

  /**
   * The arguments are the owner, the ordinal, the model property id, the Java type and the name.
   * The ordinal is the position in __ALL_PROPERTIES, while the model id need not follow it:
   * redirect sits at ordinal 2 but has id 7.
   */
  public final static Property<DBParse> id =
      new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static Property<DBParse> pares_type =
      new Property<>(__INSTANCE, 1, 2, String.class, "pares_type");

  public final static Property<DBParse> redirect =
      new Property<>(__INSTANCE, 2, 7, int.class, "redirect");

  public final static Property<DBParse> parse_url =
      new Property<>(__INSTANCE, 3, 3, String.class, "parse_url");

  public final static Property<DBParse> play_prop =
      new Property<>(__INSTANCE, 4, 5, String.class, "play_prop");

  public final static Property<DBParse> play_key =
      new Property<>(__INSTANCE, 5, 8, String.class, "play_key");

  public final static Property<DBParse> dbSeriesId =
      new Property<>(__INSTANCE, 6, 4, long.class, "dbSeriesId", true);

  @SuppressWarnings("unchecked")
  public final static Property<DBParse>[] __ALL_PROPERTIES = new Property[] {
   id,
  pares_type,
  redirect,
  parse_url,
  play_prop,
  play_key,
  dbSeriesId
  
};

public final static Property<DBParse> __ID_PROPERTY = id;

  /**
   * This links DBParse to DBSeries through dbSeriesId. The getter lets the store reach the
   * dbSeries ToOne field of any DBParse when it reads or stores the link.
   */
  @SuppressWarnings("unchecked")
  public final static RelationInfo<DBParse, DBSeries> dbSeries =
      new RelationInfo<>(__INSTANCE, DBSeries_.__INSTANCE,
          dbSeriesId, new ToOneGetter<DBParse, DBSeries>() {
          @Override
          public ToOne<DBSeries> getToOne(DBParse entity) {
              return (entity.dbSeries);
          }
      }
  );



  @Override
  public Class<DBParse> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return 1;
  }

  @Override
  public String getEntityName() {
    return "DBParse";
  }

  @Override
  public String getDbName() {
    return "DBParse";
  }

  @Override
  public Property<DBParse> getIdProperty() {
    return __ID_PROPERTY;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Property<DBParse>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public IdGetter<DBParse> getIdGetter() {
      return __ID_GETTER;
    }

  @Override
  public CursorFactory<DBParse> getCursorFactory() {
    return __CURSOR_FACTORY;
  }


@Internal
  @SuppressWarnings("unchecked")
  public static final class DBParseIdGetter implements IdGetter<DBParse> {
    @Override
    public long getId(DBParse object) {
        return object.getId();
    }
  }
}
