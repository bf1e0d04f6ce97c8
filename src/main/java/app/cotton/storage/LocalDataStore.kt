/*
 * Wraps one ObjectBox store behind query and save helpers for search history, parsing rules, watch
 * records, favourites, downloads and books. boxStore must be assigned before any other member is
 * used, because every box getter dereferences it with !! and asks the store for its box on each
 * access. Save helpers first look up an existing row by a natural key, such as the history key and
 * tag, the video id or the book url. They then reuse that row or its id, so put updates the row
 * instead of inserting a duplicate.
 */
package app.cotton.storage

import com.drake.logcat.LogCat
import com.video.cotton.bean.DBCollectData
import com.video.cotton.bean.DBCollectData_
import com.video.cotton.bean.DBContentRule
import com.video.cotton.bean.DBDownVideo
import com.video.cotton.bean.DBDownVideo_
import com.video.cotton.bean.DBHeader
import com.video.cotton.bean.DBHistory
import com.video.cotton.bean.DBHistory_
import com.video.cotton.bean.DBListRule
import com.video.cotton.bean.DBParam
import com.video.cotton.bean.DBRule
import com.video.cotton.bean.DBRule_
import com.video.cotton.bean.DBSearchRule
import com.video.cotton.bean.DBVideoData
import com.video.cotton.bean.DBVideoData_
import com.video.cotton.bean.SearchRuleData
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.DBBookChapter
import com.video.cotton.bean.novel.DBBook_
import com.video.cotton.bean.novel.rule.DBRuleBean
import com.video.cotton.bean.novel.rule.DBRuleBean_
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder

object LocalDataStore {
    /**
     * While this is null, every box accessor, and so every method below, throws a
     * NullPointerException.
     */
    var boxStore: BoxStore? = null

    val historyBox: Box<DBHistory> get() = boxStore!!.boxFor(DBHistory::class.java)

    val ruleBeanBox: Box<DBRuleBean> get() = boxStore!!.boxFor(DBRuleBean::class.java)

    val videoDataBox: Box<DBVideoData> get() = boxStore!!.boxFor(DBVideoData::class.java)

    val collectDataBox: Box<DBCollectData> get() = boxStore!!.boxFor(DBCollectData::class.java)

    val searchRuleBox: Box<SearchRuleData> get() = boxStore!!.boxFor(SearchRuleData::class.java)

    val downVideoBox: Box<DBDownVideo> get() = boxStore!!.boxFor(DBDownVideo::class.java)

    val ruleBox: Box<DBRule> get() = boxStore!!.boxFor(DBRule::class.java)

    val bookBox2: Box<DBBook> get() = boxStore!!.boxFor(DBBook::class.java)

    /**
     * These are aliases that return the same box as the matching property getter.
     */
    fun searchBox(): Box<DBHistory> = historyBox

    fun searchRuleBox(): Box<SearchRuleData> = searchRuleBox

    fun videoBox(): Box<DBVideoData> = videoDataBox

    /**
     * The match is exact and case-sensitive. When several rules share a title, findFirst returns
     * only one of them, and it returns null when none match.
     */
    fun findRuleByTitle(title: String): DBRule? {
        return ruleBox.query().equal(DBRule_.title, title, QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst()
    }

    fun findRuleBeanByHost(host: String): DBRuleBean? {
        return ruleBeanBox.query().equal(DBRuleBean_.host, host, QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst()
    }

    /**
     * The type must match exactly, and an empty list comes back when no rule has it.
     */
    fun findRulesByType(type: Long): List<DBRule> {
        return ruleBox.query().equal(DBRule_.type, type).build().find()
    }

    /**
     * Reusing the row for the same key and tag keeps one entry per pair. Refreshing createTime
     * moves that entry to the top of findRecentHistory.
     */
    fun saveHistory(key: String, tag: Int) {
        val db = historyBox.query()
            .equal(DBHistory_.key, key, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .equal(DBHistory_.tag, tag.toLong())
            .build().findFirst() ?: DBHistory()
        db.apply {
            this.key = key
            this.tag = tag
            this.createTime = System.currentTimeMillis()
        }
        historyBox.put(db)
    }

    fun clearHistory(tag: Int) {
        // This removes only what findRecentHistory returns, so at most the newest ten entries of
        // this tag go per call.
        val recentHistory = findRecentHistory(tag)
        for (history in recentHistory) {
            historyBox.remove(history.id)
        }
    }

    // Newest ten entries for the given tag
    fun findRecentHistory(tag: Int): MutableList<DBHistory> {
        val query: Query<DBHistory> = historyBox
            .query()
            .equal(DBHistory_.tag, tag.toLong())
            .orderDesc(DBHistory_.createTime)
            .build()
        // The offset 0 and limit 10 apply after the descending sort, so this is the ten newest
        // entries, or fewer, possibly none, when fewer exist.
        return query.find(0, 10)
    }

    // Drops the stored rules of the given rules' types and their related parts, then stores the given rules
    fun replaceRules(rules: List<DBRule>) {
        // Comic and game rules come from separate files, so each replaces only its own type: no
        // list, content, header, param or search parts of replaced rules stay behind.
        val types = rules.map { it.type }
        ruleBox.all.filter { it.type in types }.forEach { old ->
            old.searchRule.target?.let {
                // The header and param children are removed first, while the search rule still
                // refers to them.
                boxStore!!.boxFor(DBHeader::class.java).remove(it.headersRule)
                boxStore!!.boxFor(DBParam::class.java).remove(it.paramsRule)
                boxStore!!.boxFor(DBSearchRule::class.java).remove(it)
            }
            old.listRule.target?.let { boxStore!!.boxFor(DBListRule::class.java).remove(it) }
            old.contentRule.target?.let { boxStore!!.boxFor(DBContentRule::class.java).remove(it) }
            ruleBox.remove(old)
        }
        // The parsed plain fields are copied into the ObjectBox relations before put, so the
        // related rows are stored together with each rule.
        for (rule in rules) {
            rule.listRule.target = rule.list_rule
            rule.searchRule.target = rule.search_rule
            rule.contentRule.target = rule.content_rule
            val searchRule = rule.search_rule
            searchRule.headersRule.addAll(searchRule.headers)
            searchRule.paramsRule.addAll(searchRule.params)
        }
        ruleBox.put(rules)
    }

    fun findDownVideo(id: String, dramaIndex: Int): DBDownVideo? {
        // Task ids join the id and the episode index with a hyphen, so id 42 with index 3 looks up
        // 42-3.
        return downVideoBox.query().equal(
            DBDownVideo_.taskId,
            "$id-$dramaIndex",
            QueryBuilder.StringOrder.CASE_SENSITIVE
        ).build().findFirst()
    }

    fun saveDownVideo(video: DBDownVideo): Long {
        // The log reports an update when the id is above zero and an addition otherwise. ObjectBox
        // put inserts when the id is 0 and overwrites otherwise.
        LogCat.c((if (video.id > 0) "更新下载" else "添加下载") + "：${video.title}--${video.seriesName}--${video.stateName}")
        return downVideoBox.put(video)
    }

    fun saveBook(book: DBBook): Long {
        return bookBox2.put(book)
    }

    /**
     * Every row with this bookId is returned, since nothing here keeps bookId unique.
     */
    fun findBooks(bookId: String): List<DBBook> {
        return bookBox2.query().equal(
            DBBook_.bookId,
            bookId,
            QueryBuilder.StringOrder.CASE_SENSITIVE
        ).build().find()
    }

    fun findRecordedVideo(id: String): DBVideoData? {
        // Only rows flagged as records count, so other rows with the same videoId are ignored
        // here.
        return videoDataBox.query().equal(
            DBVideoData_.videoId,
            id,
            QueryBuilder.StringOrder.CASE_SENSITIVE
        ).equal(DBVideoData_.isRecord, true).build().findFirst()
    }

    // Updates an already recorded entry if present: either its time or its type
    fun saveVideoData(dbVideoData: DBVideoData, updateTime: Boolean): Long {
        var videoData1 = dbVideoData
        // When no record exists, the given object is stored as it is. Otherwise the stored row is
        // changed and put, keeping its id.
        val recordedVideo = findRecordedVideo(dbVideoData.videoId)
        if (recordedVideo != null) {
            videoData1 = recordedVideo
            // A true updateTime refreshes the timestamp but keeps the stored type. A false one
            // keeps the old timestamp and takes the new type.
            if (updateTime) {
                videoData1.createTime = System.currentTimeMillis()
            } else {
                videoData1.type = dbVideoData.type
            }
            // The series and progress fields are copied in both branches, so the playback position
            // follows the latest call.
            videoData1.seriesName = dbVideoData.seriesName
            videoData1.seriesIndex = dbVideoData.seriesIndex
            videoData1.playTime = dbVideoData.playTime
            videoData1.duration = dbVideoData.duration
        }
        return videoDataBox.put(videoData1)
    }

    fun findCollectData(id: String): DBCollectData? {
        return collectDataBox.query().equal(
            DBCollectData_.videoId,
            id,
            QueryBuilder.StringOrder.CASE_SENSITIVE
        ).build().findFirst()
    }

    // Updates an already collected entry if present: either its time or its type
    fun saveCollectData(dbVideoData: DBCollectData, updateTime: Boolean): Long {
        var collectData1 = dbVideoData
        // Unlike saveVideoData, nothing besides the time or the type is copied from the argument
        // onto an existing row.
        val obj: DBCollectData? = findCollectData(dbVideoData.videoId)
        if (obj != null) {
            collectData1 = obj
            if (updateTime) {
                collectData1.createTime = System.currentTimeMillis()
            } else {
                collectData1.type = dbVideoData.type
            }
        }
        return collectDataBox.put(collectData1)
    }

    /**
     * The row is deleted by its id alone, so any other field of the argument is ignored.
     */
    fun delVideoDataByID(videoData: DBVideoData) {
        videoDataBox.remove(videoData.id)
    }

    fun removeCollectData(collectData: DBCollectData) {
        collectDataBox.remove(collectData.id)
    }

    // One row per source url: a book whose bookUrl is stored already takes that row's id, and its
    // chapters replace the stored row's
    fun addOrUpdateDBBook(book: DBBook): Long {
        val stored = bookBox2.query().equal(
            DBBook_.bookUrl,
            book.bookUrl,
            QueryBuilder.StringOrder.CASE_SENSITIVE
        ).build().findFirst()
        if (stored != null) {
            // The stored row's chapters are dropped only when a different object arrives. An
            // argument with the same id skips this removal.
            if (book.id != stored.id) boxStore!!.boxFor(DBBookChapter::class.java).remove(stored.chapters)
            // Taking the stored id makes put overwrite that row rather than add a second row with
            // the same url.
            book.id = stored.id
        }
        return bookBox2.put(book)
    }
}
