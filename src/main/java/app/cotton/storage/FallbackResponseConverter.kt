/*
 * Logs the body, then Gson-parses the "data" field's text, which optString yields for nested
 * objects too. If the body is not a JSON object or that text fails to parse, it logs the error and
 * parses the whole body.
 */
package app.cotton.storage

import com.drake.logcat.LogCat
import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import org.json.JSONObject

class FallbackResponseConverter : BaseResponseConverter("0", "message") {

    private val gson = GsonBuilder().serializeNulls().create()

    override fun <R> parseBody(body: String, succeed: Type): R? {
        LogCat.c("解析：$body")

        try {
            val data = JSONObject(body).optString("data")
            LogCat.c("解析后：$data")

            return gson.fromJson(data, succeed)
        } catch (e: Exception) {
            LogCat.c("解析出错：$e")
            LogCat.c("直接解析：$body")
            return gson.fromJson(body, succeed)
        }
    }
}
