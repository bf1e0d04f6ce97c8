/*
 * Writes a DBRuleBean into the ObjectBox store through a native cursor handle. put reads each
 * getter and pairs every non-null value with its property id from DBRuleBean_. It then streams
 * those pairs to the native side in five collect calls, the first flagged PUT_FLAG_FIRST and the
 * last PUT_FLAG_COMPLETE. The last call returns the stored id, which put writes back onto the
 * entity. The nested Factory is what DBRuleBean_ hands out so the store can build these cursors
 * for a transaction.
 */
package com.video.cotton.bean.novel.rule;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class DBRuleBeanCursor extends Cursor<DBRuleBean> {
  /**
   * Shared id reader; getId delegates to it, so it returns whatever entity.getId() holds.
   */
  private static final DBRuleBean_.DBRuleBeanIdGetter ID_GETTER = DBRuleBean_.__ID_GETTER;

  /**
   * Property ids cached once from DBRuleBean_ (zyid is 2, content_rule is 21); they must match the
   * ids declared there or values would land under the wrong property.
   */
  private static final int __ID_zyid = DBRuleBean_.zyid.id;
  private static final int __ID_title = DBRuleBean_.title.id;
  private static final int __ID_offc = DBRuleBean_.offc.id;
  private static final int __ID_host = DBRuleBean_.host.id;
  private static final int __ID_threads = DBRuleBean_.threads.id;
  private static final int __ID_isreferer = DBRuleBean_.isreferer.id;
  private static final int __ID_isDetailPrefix = DBRuleBean_.isDetailPrefix.id;
  private static final int __ID_resultImgPrefix = DBRuleBean_.resultImgPrefix.id;
  private static final int __ID_resultLinkPrefix = DBRuleBean_.resultLinkPrefix.id;
  private static final int __ID_waptopc_rule = DBRuleBean_.waptopc_rule.id;
  private static final int __ID_pctowap_rule = DBRuleBean_.pctowap_rule.id;
  private static final int __ID_charset = DBRuleBean_.charset.id;
  private static final int __ID_listpage_rule = DBRuleBean_.listpage_rule.id;
  private static final int __ID_name_rule = DBRuleBean_.name_rule.id;
  private static final int __ID_author_rule = DBRuleBean_.author_rule.id;
  private static final int __ID_pic_rule = DBRuleBean_.pic_rule.id;
  private static final int __ID_description_rule = DBRuleBean_.description_rule.id;
  private static final int __ID_search_rule = DBRuleBean_.search_rule.id;
  private static final int __ID_list_rule = DBRuleBean_.list_rule.id;
  private static final int __ID_content_rule = DBRuleBean_.content_rule.id;

  @Override
  public long getId(DBRuleBean entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(DBRuleBean entity) {
    // Each value is sent as an (id, value) pair, four strings per collect400000 call; a null
    // string gets id 0, which tells the native side to skip that slot, so the property is left
    // unset rather than stored.
    String zyid = entity.getZyid();
    int __id1 = zyid != null ? __ID_zyid : 0;
    String title = entity.getTitle();
    int __id2 = title != null ? __ID_title : 0;
    String offc = entity.getOffc();
    int __id3 = offc != null ? __ID_offc : 0;
    String host = entity.getHost();
    int __id4 = host != null ? __ID_host : 0;

    // PUT_FLAG_FIRST opens the multi-call put, the middle calls pass flag 0 to continue it, and
    // nothing completes until the PUT_FLAG_COMPLETE call below, so this order must be kept.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
            __id1, zyid, __id2, title, __id3, offc, __id4, host);

    String isreferer = entity.getIsreferer();
    int __id5 = isreferer != null ? __ID_isreferer : 0;
    String isDetailPrefix = entity.isDetailPrefix();
    int __id6 = isDetailPrefix != null ? __ID_isDetailPrefix : 0;
    String resultImgPrefix = entity.getResultImgPrefix();
    int __id7 = resultImgPrefix != null ? __ID_resultImgPrefix : 0;
    String resultLinkPrefix = entity.getResultLinkPrefix();
    int __id8 = resultLinkPrefix != null ? __ID_resultLinkPrefix : 0;

    collect400000(cursor, 0, 0,
            __id5, isreferer, __id6, isDetailPrefix, __id7, resultImgPrefix, __id8, resultLinkPrefix);

    String waptopc_rule = entity.getWaptopc_rule();
    int __id9 = waptopc_rule != null ? __ID_waptopc_rule : 0;
    String pctowap_rule = entity.getPctowap_rule();
    int __id10 = pctowap_rule != null ? __ID_pctowap_rule : 0;
    String charset = entity.getCharset();
    int __id11 = charset != null ? __ID_charset : 0;
    String listpage_rule = entity.getListpage_rule();
    int __id12 = listpage_rule != null ? __ID_listpage_rule : 0;

    collect400000(cursor, 0, 0,
            __id9, waptopc_rule, __id10, pctowap_rule, __id11, charset, __id12, listpage_rule);

    String name_rule = entity.getName_rule();
    int __id13 = name_rule != null ? __ID_name_rule : 0;
    String author_rule = entity.getAuthor_rule();
    int __id14 = author_rule != null ? __ID_author_rule : 0;
    String pic_rule = entity.getPic_rule();
    int __id15 = pic_rule != null ? __ID_pic_rule : 0;
    String description_rule = entity.getDescription_rule();
    int __id16 = description_rule != null ? __ID_description_rule : 0;

    collect400000(cursor, 0, 0,
            __id13, name_rule, __id14, author_rule, __id15, pic_rule, __id16, description_rule);

    String search_rule = entity.getSearch_rule();
    int __id17 = search_rule != null ? __ID_search_rule : 0;
    String list_rule = entity.getList_rule();
    int __id18 = list_rule != null ? __ID_list_rule : 0;
    String content_rule = entity.getContent_rule();
    int __id19 = content_rule != null ? __ID_content_rule : 0;

    // The closing call carries the entity id and the last three strings; the byte-array slot is
    // unused (0, null), threads rides in the first numeric pair, and every remaining pair has id
    // 0. An entity id of 0 asks the store for a new id, which comes back here.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id17, search_rule, __id18, list_rule, __id19, content_rule, 0, null,
            __ID_threads, entity.getThreads(), 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0);
    // Copying the assigned id back means a later put of the same object updates its entry instead
    // of inserting another.
    entity.setId(__assignedId);
    return __assignedId;
  }

  /**
   * cursor is the native handle; DBRuleBean_.__INSTANCE supplies the entity metadata.
   */
  public DBRuleBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, DBRuleBean_.__INSTANCE, boxStore);
  }

  @Internal
  public static final class Factory implements CursorFactory<DBRuleBean> {
    @Override
    public Cursor<DBRuleBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new DBRuleBeanCursor(tx, cursor, boxStore);
    }
  }
}
