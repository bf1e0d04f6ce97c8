package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * {@link Cursor} implementation for {@link SearchRuleData}.
 * <p/>
 * Note: this class is for internal use only.
 */
public final class SearchRuleDataCursor extends Cursor<SearchRuleData> {
    private final static SearchRuleData_.SearchRuleDataIdGetter ID_GETTER = SearchRuleData_.__ID_GETTER;

    @Internal
    public static final class Factory implements CursorFactory<SearchRuleData> {
        @Override
        public Cursor<SearchRuleData> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new SearchRuleDataCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private final static int __ID_title = SearchRuleData_.title.id;
    private final static int __ID_img = SearchRuleData_.img.id;
    private final static int __ID_author = SearchRuleData_.author.id;
    private final static int __ID_intro = SearchRuleData_.intro.id;
    private final static int __ID_detailsUrl = SearchRuleData_.detailsUrl.id;
    private final static int __ID_sourceName = SearchRuleData_.sourceName.id;
    private final static int __ID_chapterPos = SearchRuleData_.chapterPos.id;
    private final static int __ID_pagePos = SearchRuleData_.pagePos.id;
    private final static int __ID_time = SearchRuleData_.time.id;

    public SearchRuleDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchRuleData_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SearchRuleData entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * {@inheritDoc}
     *
     * @return The entity ID after put (a new one if it was an insert).
     */
    @Override
    public long put(SearchRuleData entity) {
        String title = entity.getTitle();
        int __id1 = title != null ? __ID_title : 0;
        String img = entity.getImg();
        int __id2 = img != null ? __ID_img : 0;
        String author = entity.getAuthor();
        int __id3 = author != null ? __ID_author : 0;
        String intro = entity.getIntro();
        int __id4 = intro != null ? __ID_intro : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, title, __id2, img, __id3, author, __id4, intro);

        String detailsUrl = entity.getDetailsUrl();
        int __id5 = detailsUrl != null ? __ID_detailsUrl : 0;
        String sourceName = entity.getSourceName();
        int __id6 = sourceName != null ? __ID_sourceName : 0;

        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id5, detailsUrl, __id6, sourceName, 0, null, 0, null,
                __ID_time, entity.getTime(), 0, 0L, 0, 0L,
                __ID_chapterPos, entity.getChapterPos(), __ID_pagePos, entity.getPagePos(), 0, 0,
                0, 0.0F, 0, 0.0);
        entity.setId(id);
        return id;
    }
}
