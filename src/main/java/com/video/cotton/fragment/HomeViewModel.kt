/*
 * Loads home-page data into a LiveData and seeds local rule storage from bundled asset JSON.
 * getHomeDataList posts either the fetched list or an empty one, so observers receive a value on
 * success or failure. getComicRule and getGameRule follow one path: read an asset, put
 * Api.siteBase in place of {base}, take the "data" object, parse it into RulesBean, then store its
 * rules only if none of type 2 or 3 exist locally.
 */
package com.video.cotton.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife
import app.ui2.readAssetText
import com.drake.net.Get
import com.drake.net.cache.CacheMode
import com.drake.net.utils.b
import com.google.gson.Gson
import com.video.cotton.bean.HomeDataList
import com.video.cotton.bean.RulesBean
import com.video.cotton.model.Api
import org.json.JSONObject
import app.cotton.storage.LocalDataStore

class HomeViewModel : ViewModel() {
    val homeDataList by lazy { MutableLiveData<HomeDataList>() }

    fun getHomeDataList() {
        b.a {
            val homeList = Get<HomeDataList>(Api.indexUrl) {
                // Requests the network first and falls back to the cached response if the request
                // fails.
                setCacheMode(CacheMode.REQUEST_THEN_READ)
            }.await()
            homeDataList.postValue(homeList)
        }.catch {
            // 请求失败时发布一个空的数据对象
            homeDataList.postValue(HomeDataList())
        }
    }

    fun getComicRule(){
        scopeLife {
            // 读取 assets 目录下的 JSON 文件
            val jsonString = "comic.json".readAssetText().replace("{base}", Api.siteBase)

            // 将 JSON 字符串转换为 RulesBean 对象
            val gson = Gson()

            val jsonObject = JSONObject(jsonString)
            val dataObj = jsonObject.getJSONObject("data")

            // The "data" subtree is turned back into a string so Gson parses only that part into
            // RulesBean.
            val rulesBean = gson.fromJson(dataObj.toString(), RulesBean::class.java)
            // 本地尚无该类型规则时，存入 List<Rules>
            val rules = rulesBean.rules
            LocalDataStore.apply {
                // Because rules are written only when none of type 2 exist, repeat calls never
                // overwrite stored rules.
                val existRules = findRulesByType(2)
                if (existRules.isEmpty()){
                    replaceRules(rules)
                }
            }
        }
    }

    fun getGameRule() {
        scopeLife {
            // 读取 assets 目录下的 JSON 文件
            val jsonString = "game_rule.json".readAssetText().replace("{base}", Api.siteBase)

            // 将 JSON 字符串转换为 RulesBean 对象
            val gson = Gson()

            val jsonObject = JSONObject(jsonString)
            val dataObj = jsonObject.getJSONObject("data")

            val rulesBean = gson.fromJson(dataObj.toString(), RulesBean::class.java)
            // 本地尚无该类型规则时，存入 List<Rules>
            val rules = rulesBean.rules
            LocalDataStore.apply {
                // Same guard as the comic rules, but keyed on type 3.
                val existRules = findRulesByType(3)
                if (existRules.isEmpty()) {
                    replaceRules(rules)
                }
            }
        }
    }
}
