/*
 * Loads a novel's chapter list and refreshes the stored site rules the parser depends on.
 * parseChapter finds the stored rule whose host matches the book URL's host, parses chapters with
 * it, and reports progress through integer callback codes, posting the book to chapterBook on
 * success. getNovelRule rebuilds that rule store from a bundled JSON asset, so parseChapter can
 * only match a host after those rules have been stored.
 */
package com.video.cotton.ui.novel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeLife
import androidx.lifecycle.scopeNetLife
import app.ui2.readAssetText
import com.drake.net.utils.c
import com.google.gson.Gson
import com.video.cotton.bean.novel.DBBook
import com.video.cotton.bean.novel.rule.DBRuleBean
import com.video.cotton.bean.novel.rule.DBRuleBean_
import com.video.cotton.bean.novel.rule.RuleBean
import com.video.cotton.model.Api
import com.video.cotton.model.novel.BookList
import com.video.cotton.model.novel.LBaseViewModel
import io.objectbox.query.QueryBuilder
import reader.scan.HttpClient
import app.cotton.storage.LocalDataStore

class NovelViewModel(application: Application) : LBaseViewModel(application) {

    /**
     * Observers receive the book only after a parse has produced at least one chapter.
     */
    val chapterBook by lazy { MutableLiveData<DBBook>() }

    fun parseChapter(
        dbBook: DBBook,
        callback: (Int) -> Unit,
    ) {
        val task = scopeNetLife {
            val host = HttpClient.hostOf(dbBook.bookUrl)
            val builder =
                LocalDataStore.boxStore!!.boxFor(DBRuleBean::class.java).query()
            // The match is case-sensitive, so a rule stored for Example.com does not match a URL
            // host of example.com.
            builder.equal(DBRuleBean_.host, host, QueryBuilder.StringOrder.CASE_SENSITIVE)
            // If several rules share a host, only the first one found is used.
            val ruleBean = builder.build().findFirst()
            if (ruleBean == null) {
                callback(2) // 没规则
                return@scopeNetLife
            }
            // The chapter list is read back from dbBook afterwards, so the result lands on the
            // passed book rather than being returned.
            BookList.parseChapters(this, dbBook, ruleBean, null)
            if (dbBook.chapters.isEmpty()) {
                callback(4)
            } else {
                c {
                    callback(5)
                    chapterBook.postValue(dbBook)
                }
            }
        }
        // Any thrown error also reports 2, the same code as a missing rule, and callback 1 is then
        // skipped.
        task.catch { throwable: Throwable ->
            callback(2)
        }
        // Code 1 comes after a run without error, separate from the codes sent inside the block.
        task.finally { e ->
            if (e == null) callback(1)
        }
    }

    // Replaces all stored rules with the ones read from novel_rule.json
    fun getNovelRule() {
        scopeLife {
            // The sources' address is a setting ({base}: its URL, {host}: its host name).
            val readAssetText = "novel_rule.json".readAssetText().replace("{base}", Api.siteBase)
                .replace("{host}", HttpClient.hostOf(Api.siteBase))
            val ruleBean = Gson().fromJson(readAssetText, RuleBean::class.java)
            // Any other code leaves the existing rules untouched.
            if (ruleBean.code == 200) {
                // Stored rules are deleted only after the asset has parsed and reported 200.
                LocalDataStore.boxStore!!.boxFor(DBRuleBean::class.java).removeAll()
                ruleBean.rules.forEach {
                    // Each new DBRuleBean has id 0, so ObjectBox stores it as a new row instead of
                    // overwriting one.
                    LocalDataStore.boxStore!!.boxFor(DBRuleBean::class.java).put(DBRuleBean().also { rule ->
                        rule.author_rule = it.author_rule
                        rule.charset = it.charset
                        rule.content_rule = it.content_rule
                        rule.description_rule = it.description_rule
                        rule.host = it.host
                        rule.threads = it.threads
                        rule.isDetailPrefix = it.isDetailPrefix
                        rule.isreferer = it.isreferer
                        rule.listpage_rule = it.listpage_rule
                        rule.list_rule = it.list_rule
                        rule.name_rule = it.name_rule
                        rule.offc = it.offc
                        rule.pctowap_rule = it.pctowap_rule
                        rule.pic_rule = it.pic_rule
                        rule.resultImgPrefix = it.resultImgPrefix
                        rule.resultLinkPrefix = it.resultLinkPrefix
                        rule.search_rule = it.search_rule
                        rule.title = it.title
                        rule.waptopc_rule = it.waptopc_rule
                        rule.zyid = it.zyid
                    })
                }
            }
        }
    }
}
