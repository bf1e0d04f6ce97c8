/*
 * Scrapes comics from configurable source rules. search starts one child coroutine per DBRule,
 * fetches its search page by GET or POST and turns each matched Jsoup element into a
 * SearchRuleData. loadChapters fetches a details page, reads the intro and builds a chapter list
 * ordered by pos. loadComicContent finds the rule by source name, fetches the chapter page with
 * retries, optionally extracts and decodes a blob (base64 or a Rhino script), then regex-matches
 * image paths. Results reach observers only through the three LiveData fields, posted from
 * coroutines; searchScope lets a new search cancel the one still running.
 */
package com.video.cotton.ui.game

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeLife
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.scope.AndroidScope
import com.drake.tooltip.toast
import com.video.cotton.bean.ComicChapter
import com.video.cotton.bean.DBRule
import com.video.cotton.bean.DBRule_
import com.video.cotton.bean.SearchRuleChapterData
import com.video.cotton.bean.SearchRuleData
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.launch
import app.cotton.storage.Base64Decoder
import app.cotton.storage.LocalDataStore.boxStore
import okhttp3.FormBody
import okhttp3.Response
import org.jsoup.Jsoup
import org.mozilla.javascript.Context
import org.mozilla.javascript.UniqueTag
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.regex.Pattern

/**
 * 基于书源规则的漫画源ViewModel
 */
class SearchRuleViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * start is called once when the search scope begins, onProgress after each parsed result with
     * the running count, and exactly one of onComplete or onFailed at the end with the final
     * count.
     */
    interface SearchCallback {
        fun onComplete(size: Int)
        fun onProgress(size: Int)
        fun onFailed(size: Int)
        fun start()
    }
    
    /**
     * The JvmName renames keep these generated getters from clashing on the JVM with the explicit
     * getSearchResults/getComicData/getContentComicData functions below.
     */
    @get:JvmName("searchResultsLazy")
    private val searchResults by lazy { MutableLiveData<List<SearchRuleData>>() }
    @get:JvmName("comicDataLazy")
    private val comicData by lazy { MutableLiveData<SearchRuleData>() }

    @get:JvmName("contentComicDataLazy")
    private val contentComicData by lazy { MutableLiveData<SearchRuleChapterData>() }
    /**
     * Holds the scope of the search in flight so that search() can cancel it before starting
     * another.
     */
    var searchScope: AndroidScope? = null

    fun getComicData(): MutableLiveData<SearchRuleData> {
        return comicData
    }
    fun getContentComicData(): MutableLiveData<SearchRuleChapterData> {
        return contentComicData
    }
    fun getSearchResults(): MutableLiveData<List<SearchRuleData>> {
        return searchResults
    }

    /**
     * 获取简介和章节列表
     */
    fun loadChapters(rule: DBRule, data: SearchRuleData){

        // A null body makes the !! throw, which lands in catch; finally still posts data, so
        // observers always get the object back, possibly with no chapters.
        scopeLife {
            val detailResp = Get<Response>(data.detailsUrl).await()
            var charset =  rule.charset
            if (charset.isEmpty()) charset = "UTF-8"
            val string = String(detailResp.body?.bytes()!!, charset=Charset.forName(charset))

            val document = Jsoup.parse(string)

            // Intro errors are swallowed here so chapter parsing still runs; data.intro then keeps
            // its earlier value.
            try {

                // Rules of the form "selector@attr" read an attribute, others read text; e.g.
                // "div.info@title" gives the title attribute of the selected div. Only the first
                // two pieces of the split are used.
                val description = if (rule.description_rule.isNotEmpty()){
                    if (rule.description_rule.contains("@")){
                        val parts = rule.description_rule.split("@")
                        document.select(parts[0]).attr(parts[1])
                    } else{
                        document.select(rule.description_rule).text()
                    }
                }else{
                    "暂无简介"
                }
                data.intro = description
            }catch (_:Exception){
            }

            val chapterExplain = rule.listRule.target
            val chapterElements = document.select(chapterExplain.ruleLabel)
            for (index in 0 until chapterElements.size) {
                val chapterElement = chapterElements[index]

                val chapterData = SearchRuleChapterData()
                // With sort set, positions are reversed so the sort below flips the page order:
                // with 5 elements, index 0 gets pos 4 and index 4 gets pos 0.
                chapterData.pos = if (chapterExplain.sort){
                    chapterElements.size - 1 - index
                }else{
                    index
                }

                chapterData.sourceName = data.sourceName
                chapterData.img = data.img

                // "@attr" with an empty selector reads the attribute of the chapter element
                // itself, "text()" takes that element's own text, and any other rule is a
                // sub-selector whose text is used.
                chapterData.chapterTitle = if (chapterExplain.ruleTitle.contains("@")){
                    val parts = chapterExplain.ruleTitle.split("@")
                    if (parts[0].isEmpty()) chapterElement.attr(parts[1])
                    else chapterElement.select(parts[0]).attr(parts[1])
                }else if (chapterExplain.ruleTitle == "text()"){
                    chapterElement.text()
                }else{
                    chapterElement.select(chapterExplain.ruleTitle).text()
                }
                // Same scheme as the title, without the "text()" case.
                var chapterUrl = if (chapterExplain.ruleHref.contains("@")){
                    val parts = chapterExplain.ruleHref.split("@")
                    if (parts[0].isEmpty()) chapterElement.attr(parts[1])
                    else chapterElement.select(parts[0]).attr(parts[1])
                }else{
                    chapterElement.select(chapterExplain.ruleHref).text()
                }
                if (!chapterUrl.startsWith("http")){
                    chapterUrl = if (rule.linkPrefix.isNotEmpty()){
                        rule.linkPrefix+chapterUrl
                    }else{
                        URL(URL(data.detailsUrl), chapterUrl).toString()
                    }
                }
                chapterData.chapterUrl = chapterUrl
                // Chapters are appended to whatever data.chapters already holds.
                data.chapters += chapterData
            }
            if (data.chapters.size>1){
                data.chapters = data.chapters.sortedWith(ChapterPosComparator())
            }
        }.catch {
            LogCat.c("获取章节失败：${it}")
        }.finally {
            // Runs on success and failure alike.
            getComicData().postValue(data)
        }
    }

    /**
     * Orders chapters by ascending pos.
     */
    class ChapterPosComparator : Comparator<SearchRuleChapterData> {
        override fun compare(o1: SearchRuleChapterData, o2: SearchRuleChapterData): Int {
            return compareValues(o1.pos, o2.pos)
        }
    }


    /**
     * 获取漫画内容
     */
    fun loadComicContent(chapterData: SearchRuleChapterData) {

        // The rule is found by exact, case-sensitive title equal to the chapter's sourceName; only
        // the first match is used. If none exists, a toast is shown and nothing is posted.
        val dbRules = boxStore!!.boxFor(DBRule::class.java).query()
            .equal(DBRule_.title, chapterData.sourceName, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().findFirst()
        if (dbRules != null) {
            // 获取图片地址
            scopeLife {
                val picList = ArrayList<ComicChapter>()
                val contentRules = dbRules.contentRule.target
                var html = ""
                // Up to three attempts; an empty body counts as a failure just like an exception.
                // After the third failure the throw below reaches catch, which posts null.
                var retryCount = 0
                val maxRetries = 3
                // 最多重试三次
                while (retryCount < maxRetries) {
                    try {
                        val response = Get<Response>(chapterData.chapterUrl).await()
                        var charset = dbRules.charset
                        if (charset.isEmpty()) charset = "UTF-8"
                        val bodyBytes = response.body?.bytes()!!
                        html = String(bodyBytes, Charset.forName(charset))
                        
                        if (html.isNotEmpty()) {
                            break // 成功获取内容，跳出循环
                        }
                    } catch (e: Exception) {
                        LogCat.c("获取章节内容失败(${retryCount + 1}/${maxRetries}): ${e.message}")
                    }
                    retryCount++
                }
                
                if (html.isEmpty()) {
                    throw Exception("获取章节内容失败，已重试${maxRetries}次")
                }

                // 获取properties
                var properties = html
                // Every match overwrites properties, so the last match wins. For "js" the whole
                // match is kept (the script), otherwise capture group 1, so the pattern needs a
                // group. With no match, properties stays the full page.
                if (contentRules.pageAllRule.isNotEmpty()) {
                    val properties_cp = Pattern.compile(contentRules.pageAllRule)
                    val properties_cm = properties_cp.matcher(html)
                    while (properties_cm.find()) {
                        if (contentRules.decode=="js"){
                            properties = properties_cm.group()
                        }else{
                            properties = properties_cm.group(1)?.trim() ?: ""
                        }
                    }
                }

                LogCat.c("规则提取内容：${properties}")
                // Any decode value other than "base64" or "js" leaves the extracted text
                // unchanged.
                when (contentRules.decode) {
                    "base64" -> {
                        properties = String(Base64Decoder.decode(properties), charset("UTF-8"))
                    }
                    "js" -> {
                        // 用 Rhino 解释执行脚本，取其返回值
                        val context = Context.enter()
                        // Level -1 runs Rhino in interpreted mode, since it cannot generate JVM
                        // bytecode on Android.
                        context.optimizationLevel = -1
                        try {
                            // Safe standard objects give the script the standard JavaScript
                            // built-ins without access to Java classes.
                            val scope = context.initSafeStandardObjects()
                            val result = context.evaluateString(scope, properties, "<cmd>", 1, null)
                            // The script's result must be a String; any other type makes the cast
                            // throw, which ends in catch posting null.
                            properties = if (result != UniqueTag.NULL_VALUE) result as String else ""
                        } finally {
                            // Context.exit must pair with Context.enter on this thread, so it sits
                            // in finally to run even when the script throws.
                            Context.exit()
                        }
                    }
                }

                // 获取pathRule
                LogCat.c("规则解析内容：${properties}")
                // Each match's group 1 in the decoded text is one image path.
                val p = Pattern.compile(contentRules.contentPattern)
                val m = p.matcher(properties)

                var filePath = ""
                // pathRule runs on the raw page, not the decoded text; the last match's group 1
                // becomes the middle path segment.
                if (contentRules.pathRule.isNotEmpty()) {
                    val mpath = Pattern.compile(contentRules.pathRule).matcher(html)
                    while (mpath.find()) {
                        filePath = mpath.group(1)?.trim() ?: ""
                    }
                }
                var pos = 0
                while (m.find()) {
                    var picpath = m.group(1)?.trim() ?: ""
                    if (!picpath.startsWith("http")) {
                        picpath = contentRules.chapterHostPrefix+filePath+picpath
                    }
                    LogCat.c(picpath)
                    // Page numbers are 1-based.
                    pos++
                    picList.add(
                        ComicChapter(chapterData.chapterTitle, chapterData.pos, pos, 0, picpath)
                    )
                }
                // The page count is known only after the loop, so every entry's size is filled in
                // afterwards.
                picList.forEach { it.size = pos }
                // Posting null on an empty list tells the observer the chapter yielded no images.
                if (picList.isNotEmpty()){
                    chapterData.picList.addAll(picList)
                    getContentComicData().postValue(chapterData)
                }else{
                    getContentComicData().postValue(null)
                }
            }.catch {
                LogCat.c("获取图片地址失败：${it}")
                getContentComicData().postValue(null)
            }
        }else{
            toast("来源：${chapterData.sourceName}规则获取失败")
        }
    }

    /**
     * 搜索漫画
     */
    fun search(rules: List<DBRule>, key: String, callback: SearchCallback) {

        // Cancels the previous search before starting a new one.
        searchScope?.cancel()

        // One list shared by all per-rule coroutines; the same instance is posted each time, so
        // observers see it grow.
        val searchData = mutableListOf<SearchRuleData>()
        
        searchScope = scopeLife {
            callback.start()
            // Each rule gets its own child coroutine with its own try, so one failing source does
            // not stop the others. The scope's finally runs only after every child finishes,
            // because a job completes only after its children.
            rules.forEach {
                launch {
                    try {

                        val detailResp: Response
                        val target = it.searchRule.target
                        // The keyword is encoded in the rule's request charset; an unknown charset
                        // name throws and skips only this rule.
                        val keyValue = URLEncoder.encode(key,target.reqCharset)

                        // Only the exact lowercase "post" sends a form; any other value does a GET
                        // with {keyword} substituted into the URL.
                        if (target.reqType=="post"){
                            val url = target.url
                            detailResp = Post<Response>(url) {
                                // Header entries with an empty key are skipped.
                                target.headersRule.forEach { header ->
                                    if (header.headKey.isNotEmpty()) b(header.headKey, header.headValue)
                                }
                                // keyValue is already encoded in the rule's charset, so the form takes it as is.
                                val form = FormBody.Builder()
                                // {keyword} in each parameter value is replaced with the encoded
                                // keyword.
                                target.paramsRule.forEach { dbParam ->
                                    form.addEncoded(dbParam.paramsKey, dbParam.paramsValue.replace("{keyword}", keyValue))
                                }
                                body = form.build()
                            }.await()
                        }else{
                            val replace = target.url.replace("{keyword}",keyValue)
                            detailResp = Get<Response>(replace) {
                                target.headersRule.forEach { header ->
                                    if (header.headKey.isNotEmpty()) b(header.headKey, header.headValue)
                                }
                            }.await()
                        }

                        var charset =  it.charset
                        if (charset.isEmpty()) charset = "UTF-8"
                        val htmlString = String(detailResp.body?.bytes()!!, charset=Charset.forName(charset))
                        val document = Jsoup.parse(htmlString)

                        // Each selected element is one result card; the rules below select
                        // relative to it.
                        val elements = document.select(target.ruleLinkList)
                        elements.forEach { element ->
                            val searchRuleData = SearchRuleData()
                            searchRuleData.sourceName = it.title

                            // An empty selector before "@" falls back to "a", so "@href" reads the
                            // href of the card's first link.
                            var url = if (it.page_rule.contains("@")){
                                val parts = it.page_rule.split("@")
                                element.select(parts[0].ifEmpty { "a" }).attr(parts[1])
                            }else{
                                element.select(it.page_rule).text()
                            }
                            // Unlike loadChapters, links are not resolved against any base URL;
                            // without linkPrefix a relative link stays relative.
                            if (it.linkPrefix.isNotEmpty()){
                                if(!url.startsWith("http")) url = it.linkPrefix+url
                            }
                            searchRuleData.detailsUrl=url
                            if (it.name_rule.isNotEmpty()){
                                searchRuleData.title=if (it.name_rule.contains("@")){
                                    element.select(it.name_rule.split("@")[0]).attr(it.name_rule.split("@")[1])
                                }else{
                                    element.select(it.name_rule).text()
                                }
                            }
                            if (it.pic_rule.isNotEmpty()){
                                // Comma-separated alternatives such as "img@data-src,img@src" are
                                // tried in order; entries without "@" are ignored, and the first
                                // non-empty result wins.
                                val rules = it.pic_rule.split(",")
                                // 取第一个能解析出非空地址的图片规则
                                for (rule in rules) {
                                    if (rule.contains("@")){
                                        val list = rule.split("@")
                                        var img = element.select(list[0]).attr(list[1])
                                        if (img.length>0){
                                            if (it.imgPrefix.length>0 && !img.startsWith("http")){
                                                img=it.imgPrefix+img
                                            }
                                            searchRuleData.img=img
                                            break
                                        }
                                    }
                                }

                            }
                            if (it.author_rule.isNotEmpty()){
                                searchRuleData.author=if (it.author_rule.contains("@")){
                                    element.select(it.author_rule.split("@")[0]).attr(it.author_rule.split("@")[1])
                                }else{
                                    element.select(it.author_rule).text()
                                }
                            }

                            LogCat.c(searchRuleData)
                            // After each card, the running count goes to onProgress and the whole
                            // list is posted again.
                            searchData.add(searchRuleData)
                            callback.onProgress(searchData.size)
                            searchResults.postValue(searchData)
                        }
                    } catch (e: Exception) {
                        LogCat.c("内层：${e}")
                    }
                }
            }
        }.catch {
            LogCat.c("外层：${it}")
        }.finally {
            // A null throwable means the scope ended without an error.
            if (it==null){
                callback.onComplete(searchData.size)
            }else{
                callback.onFailed(searchData.size)
            }
        }

    }

}
