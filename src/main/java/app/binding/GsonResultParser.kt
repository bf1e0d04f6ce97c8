/*
 * Parses a response body with Gson after first unwrapping its data field. A body like
 * {"data":{"id":1}} is parsed as {"id":1}, while non-JSON text or a body without data is parsed
 * whole.
 */
package app.binding

import h6.a_2 as ResultParser
import com.google.gson.GsonBuilder
import org.json.JSONObject
import java.lang.reflect.Type

class GsonResultParser : ResultParser("200", "message") {
    private val gson = GsonBuilder()
        .serializeNulls()
        .create()

    override fun <R> String.b(succeed: Type): R {
        var tmp = this
        try {
            val jsonObject = JSONObject(this)
            tmp = jsonObject.getString("data")
        } catch (e: Exception) {
            // 非 JSON 或无 data 字段时按原文解析
        }
        return gson.fromJson(tmp, succeed)
    }
}
