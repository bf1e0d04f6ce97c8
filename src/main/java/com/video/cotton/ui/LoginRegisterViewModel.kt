/*
 * Holds login and registration state in MutableLiveData fields for observers to watch, plus two
 * stateless helpers: indexing two lists by key and parsing a string to Long leniently.
 */
package com.video.cotton.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LoginRegisterViewModel : ViewModel() {
    @JvmField val message = MutableLiveData<String>()
    @JvmField val errorMessage = MutableLiveData<String>()
    @JvmField val uid = MutableLiveData<String>()
    @JvmField val token = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    /**
     * With duplicate keys associateBy keeps the last element; for example, keys a, a map "a" to
     * the second item.
     */
    fun <T, K> pairByKeys(
        firstList: List<T>,
        secondList: List<K>,
        firstKey: (T) -> String,
        secondKey: (K) -> String
    ): Pair<Map<String, T>, Map<String, K>> { val firstMap = firstList.associateBy(firstKey)
        val secondMap = secondList.associateBy(secondKey)
        return firstMap to secondMap
    }

    fun parseLongOrZero(s: String?): Long = parseLongOrZero(this, s)

    companion object {
        // 空串、仅空白、非数字时返回 0，不抛异常。
        @JvmStatic
        fun parseLongOrZero(model: LoginRegisterViewModel, s: String?): Long {
            // For example, "" becomes "0" and then 0, "12" gives 12, and null or " " fall through
            // to 0L.
            return s?.ifEmpty { "0" }?.toLongOrNull() ?: 0L
        }
    }
}
