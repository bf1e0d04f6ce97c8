/*
 * Turns rule-driven scraping of novel sites into DBBook records, with every selector, URL prefix
 * and charset read from a DBRuleBean. searchBooks builds and sends the search request on the IO
 * dispatcher, then passes the result page and each extra page link to getSearchList. getSearchList
 * picks detail-page links, and addMatchingBook loads each one through fetchBookInfo, adding
 * chapters via parseChapters only when an author filter is given. Matches are added to a shared
 * list and reported one by one through onBookItem. Each entry point checks scope.isActive first
 * and throws CancellationException when the scope is no longer active.
 */
package com.video.cotton.model.novel

import com.drake.logcat.LogCat
import com.google.gson.Gson
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.DBBookChapter
import com.video.cotton.bean.novel.rule.DBRuleBean
import com.video.cotton.bean.novel.rule.DetailsRuleBean
import com.video.cotton.bean.novel.rule.SearchRuleBean
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import reader.scan.HttpClient
import org.jsoup.Connection
import org.jsoup.helper.HttpConnection
import org.jsoup.nodes.Document
import app.cotton.storage.LocalDataStore as BoxStoreHelper
import util.BookStore
import xpath.ElementSelector

/**
 * 纯逻辑不包含UI操作
 */
object BookList {
    /***
     * 获取目录
     * 取章节标题和网址
     */
    fun parseChapters(
        scope: CoroutineScope,
        dbBook: DBBook, dbRuleBean: DBRuleBean,
        elementSelector: ElementSelector?
    ): DBBook {
        // The scope is checked once here, before any network work; the chapter loop below never
        // checks it again.
        if (!scope.isActive) throw CancellationException()
        // A caller-supplied selector is reused; otherwise bookUrl is downloaded with the rule's
        // charset. addMatchingBook always passes null, so that path always downloads.
        val document = elementSelector ?: ElementSelector(
            HttpClient.connect(
                dbBook.bookUrl,
                dbRuleBean.charset
            ).get().allElements
        )
        // list_rule is JSON giving the chapter list selector, the title and href selectors, pos
        // (leading elements to skip) and sort.
        val detailsRule = Gson().fromJson(dbRuleBean.list_rule, DetailsRuleBean::class.java)
        val elements = document.selectAll(detailsRule.ruleLabel)
        // Starts at the last index of the chapters taken, so reversed entries are numbered down to 0.
        // With 10 elements and pos 2, there are 8 chapters numbered 7..0, as forward order numbers
        // them 0..7.
        var reversedIndex = elements.size - detailsRule.pos - 1
        var index = 0
        // When pos is at least the element count, the range is empty and dbBook.chapters is left
        // unchanged.
        for (i in (detailsRule.pos until elements.size)) {
            val element = elements[i]
            // A missing title only yields an empty name; a missing href is what ends the scan.
            var name = element.selectFirst(detailsRule.ruleTitle)?.text() ?: ""
            var href = element.selectFirst(detailsRule.ruleHref)?.text() ?: ""
            // The first element without an href stops the whole scan, and chapters already added
            // stay in the book.
            if (href.isEmpty()) {
                LogCat.c("获取失败：" + dbBook.sourceName);
                break
            }
            val dbBookChapter = DBBookChapter()
            // The id is hashed from the href before it is made absolute, so it depends only on the
            // link text found on the page.
            dbBookChapter.chapterId = BookStore.md5Key16(href)
            dbBookChapter.title = name
            var bookUrl = dbBook.bookUrl;
            // With isDetailPrefix "1", links are resolved against the book page URL rather than
            // resultLinkPrefix.
            if (dbRuleBean.isDetailPrefix == "1") {
                if (href.startsWith("/")) {
                    href = if (bookUrl.endsWith("/")) {
                        bookUrl.substring(0, bookUrl.lastIndex) + href
                    } else {
                        bookUrl.replace(
                            AppConstant.indexPageRegex,
                            ""
                        ) + href
                    }
                } else {
                    // The slash test uses bookUrl before indexPageRegex is applied, so the result
                    // decides whether href is joined directly or with "/".
                    if (bookUrl.endsWith("/")) {
                        bookUrl = bookUrl.replace(AppConstant.indexPageRegex, "")
                        href = "$bookUrl$href"
                    } else {
                        bookUrl = bookUrl.replace(AppConstant.indexPageRegex, "")
                        href = "$bookUrl/$href"
                    }
                }
            } else if (!href.startsWith("http")) {
                if (href.startsWith("/")) {
                    href = "${dbRuleBean.resultLinkPrefix}$href"
                } else {
                    href = "${dbRuleBean.resultLinkPrefix}/$href"
                }
            }
            dbBookChapter.url = href
            // bookUrl keeps the book page address, not the rewritten chapter link.
            dbBookChapter.bookUrl = dbBook.bookUrl
            // With sort set, each chapter goes to the front, so the list ends up reversed from
            // page order and its first entry gets index 0; any chapters already in the list are
            // pushed behind them.
            if (detailsRule.sort) {
                dbBookChapter.index = reversedIndex
                //目录倒序
                dbBook.chapters.add(0, dbBookChapter)
                reversedIndex -= 1
            } else {
                dbBookChapter.index = index
                //目录正序
                dbBook.chapters.add(dbBookChapter)
                index += 1
            }
        }
        // The same dbBook passed in is filled and returned.
        return dbBook
    }



    /**
     * 获取详情
     */
    fun fetchBookInfo(
        scope: CoroutineScope,
        bean: DBRuleBean, originUrl: String,
    ): DBBook {
        if (!scope.isActive) throw CancellationException()
        val dbBook = DBBook()
        val connection = HttpClient.connect(originUrl, bean.charset)
        // The connection stays in use after get(), because its request URL may become the book
        // URL.
        val elementSelector = ElementSelector(connection.get().allElements)
        dbBook.sourceName = bean.title
        // With listpage_rule, the book URL is read from the page and resolved against
        // resultLinkPrefix; without it, the request's URL after the fetch is used.
        dbBook.bookUrl = if (bean.listpage_rule.isNotEmpty()) {
            var element = elementSelector.selectFirst(bean.listpage_rule)
            var url = element?.text() ?: ""
            HttpClient.absoluteUrl(url, bean.resultLinkPrefix)
        } else {
            connection.request().url().toString()
        }
        // The rule's host follows the book URL's host and is written back to the rule box whenever
        // they differ; a null boxStore throws here.
        if (bean.host != HttpClient.hostOf(dbBook.bookUrl)) {
            bean.host = HttpClient.hostOf(dbBook.bookUrl)
            BoxStoreHelper.boxStore!!.boxFor(DBRuleBean::class.java).put(bean)
        }
        // Missing title or author nodes become empty strings before titleAdRegex filtering.
        dbBook.title = HttpClient.filterByRegex(
            elementSelector.selectFirst(bean.name_rule)?.text() ?: "",
            AppConstant.titleAdRegex
        )
        dbBook.author = HttpClient.filterByRegex(
            elementSelector.selectFirst(bean.author_rule)?.text() ?: "",
            AppConstant.titleAdRegex
        )
        dbBook.img = HttpClient.absoluteUrl(
            elementSelector.selectFirst(bean.pic_rule)?.text() ?: "", bean.resultImgPrefix
        )
        // A missing description falls back to "未知".
        dbBook.introduce = elementSelector.selectFirst(bean.description_rule)?.text() ?: "未知"
        return dbBook
    }

    /***
     * 解析搜索内容
     */

    suspend fun searchBooks(
        scope: CoroutineScope,
        bean: DBRuleBean, searchKey: String,
        author: String,
        onBookItem: (DBBook) -> Unit,
    ): java.util.ArrayList<DBBook> {
        if (!scope.isActive) throw CancellationException()
        val list = ArrayList<DBBook>()
        LogCat.c(bean)
        val searchRule = Gson().fromJson(bean.search_rule, SearchRuleBean::class.java)
        LogCat.c(searchRule)
        val pageList = ArrayList<String>()
        // The caller's context, including its Job, is kept, so cancelling the scope also cancels
        // this IO work.
        val coro = scope.coroutineContext + Dispatchers.IO
        val element: Document = withContext(coro) {
            // Only the "###" placeholder carries the search key in the URL; without it, the key is
            // sent only through params.
            var url = if (searchRule.url.contains("###")) {
                searchRule.url.replace(
                    "###",
                    HttpClient.encode(searchKey, searchRule.reqCharset)
                )
            } else {
                searchRule.url
            }
            LogCat.c("搜到地址:$url")
            var connection = HttpClient.connect(
                url,
                bean.charset
            )
            // The cookie URL is fetched first with GET, and every cookie it returns is copied onto
            // the search request.
            if (searchRule.cookie.isNotEmpty()) {
                val cookicConnect = HttpClient.connect(
                    searchRule.cookie,
                    ""
                )
                cookicConnect.request().method(Connection.Method.GET)
                val response = cookicConnect.execute()
                for ((name, value) in response.cookies()) {
                    connection.request().cookie(name, value)
                }
            }
            // Every configured param key gets the same encoded search key as its value.
            searchRule.params.forEach {
                connection.request().data().add(
                    HttpConnection.KeyVal.create(
                        it.paramsKey,
                        HttpClient.encode(searchKey, searchRule.reqCharset)
                    )
                )
            }
            if (searchRule.userAgent.isNotEmpty()) {
                connection.request().header(
                    "User-Agent", searchRule.userAgent
                )
            }
            // Only a reqType of exactly "get" uses GET; any other value sends a POST and parses
            // the response.
            val element = if (searchRule.reqType == "get") {
                connection.get()
            } else {
                connection.request().method(Connection.Method.POST)
                connection.execute()
                connection.response().parse()
            }
            //如未跳入详情 通过url判断在不在
            var finalUrl = connection.request().url().toString()
            var baseUrl = searchRule.url.replace("###", "")
            LogCat.c("详情：$finalUrl---$baseUrl")
            if (!finalUrl.contains(baseUrl)) {
                element.body().append(
                    "<div id='details_id'><a href='$finalUrl'>详情地址</a></div>"
                )
            }
            element
        }
        LogCat.c("搜索内容：" + element)
        /**
         * 搜索到只是一个内容(跳转到详情的)
         */

        var elementSelector = ElementSelector.create(element)
        getSearchList(
            scope,
            elementSelector,
            bean,
            searchRule,
            author,
            list,
            onBookItem
        )
        /**
         * 分页处理
         */
        if (searchRule.page.isNotEmpty()) {
            // Page links are made absolute unless they start with "http", and repeats are dropped
            // in first-seen order.
            var li = elementSelector.selectAll(searchRule.page)
            li.forEach {
                var page = it?.text() ?: ""
                // A page is skipped when the same link is already listed.
                if (page.isNotEmpty()) {
                    if (!page.startsWith("http"))
                        page = bean.resultLinkPrefix + page
                    if (!pageList.contains(page)) pageList.add(page)
                }
            }
        }
        // With no page links, the results from the first page are all that is returned.
        if (pageList.isEmpty()) {
            return list
        }
        // pagePos skips leading page links; with pagePos 1 the first link is skipped. The rest are
        // fetched one after another and fill the same list.
        pageList.filterIndexed { index, _ -> index >= searchRule.pagePos }.forEach {
            val coro = scope.coroutineContext + Dispatchers.IO
            val doc = withContext(coro) {
                HttpClient.connect(it, bean.charset).get()
            }
            val elementSelector = ElementSelector.create(doc)
            getSearchList(
                scope,
                elementSelector,
                bean,
                searchRule,
                author,
                list,
                onBookItem
            )
        }
        return list
    }

    /**
     * 获取搜索地址
     */
    fun getSearchList(
        scope: CoroutineScope,
        elementSelector: ElementSelector,
        bean: DBRuleBean,
        searchRule: SearchRuleBean,
        author: String,
        list: ArrayList<DBBook>,
        onBookItem: (DBBook) -> Unit
    ) {
        // This reads the marker link that searchBooks appends when the request left the search
        // URL.
        var eid = elementSelector.selectFirst("//*[@id='details_id']/a/@href")?.text() ?: ""
        var elements = elementSelector.selectAll(searchRule.getRuleLinkListRule().ruleLabel)
        // The marker is used only when the rule's link selector finds nothing; otherwise it is
        // ignored.
        if (elements.isEmpty() && eid.isNotEmpty()) {
            addMatchingBook(
                scope,
                bean,
                eid,
                author,
                list,
                onBookItem,
            )
        } else {
            elements.forEach {
                // Cancellation is checked before each detail fetch; this throw is outside
                // addMatchingBook's catch, so it ends the search.
                if (!scope.isActive) throw CancellationException()
                val eid = it?.text() ?: ""
                if (eid.isEmpty()) {
                    LogCat.c(bean.title + "--" + bean.host + "获取详情页地址失败：" + it)
                } else {
                    // Each link is resolved against resultLinkPrefix before its detail page is
                    // fetched.
                    val eidURL = HttpClient.absoluteUrl(eid, bean.resultLinkPrefix)
                    addMatchingBook(
                        scope,
                        bean,
                        eidURL,
                        author,
                        list,
                        onBookItem,
                    )
                }
            }
        }
    }

    /**
     * Loads one detail page and keeps the book when its title is not "未知" and either no author is
     * given or the author matches exactly.
     */
    fun addMatchingBook(
        scope: CoroutineScope,
        bean: DBRuleBean,
        eid: String,
        author: String,
        list: ArrayList<DBBook>,
        onBookItem: (DBBook) -> Unit
    ) {
        // Every exception is caught, including the CancellationException thrown by fetchBookInfo
        // or parseChapters, so a failing page only drops that book.
        try {
            val fetchBookInfo = fetchBookInfo(
                scope,
                bean,
                eid
            )
            if (fetchBookInfo.title != "未知" &&
                (author.isEmpty() || fetchBookInfo.author == author)
            ) {
                // 指定作者时才解析目录
                if (author.isNotEmpty()) {
                    parseChapters(
                        scope,
                        fetchBookInfo, bean, null
                    )
                }
                list.add(fetchBookInfo)
                // The callback runs after the book is added, on the caller's thread, and sees the
                // same object as the list.
                onBookItem(fetchBookInfo)
            }
        } catch (e: Exception) {
            LogCat.c("搜索报错：$e")
        }
    }
}
