/*
 * Logs the body and Gson-parses all of it into the requested type, with "0" as the success code
 * and "message" as the error field.
 */
package app.cotton.storage

import com.drake.logcat.LogCat
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

class RawResponseConverter : BaseResponseConverter("0", "message") {

    private val gson = GsonBuilder().serializeNulls().create()

    override fun <R> parseBody(body: String, succeed: Type): R? {
        LogCat.c("解析：$body")
        return gson.fromJson(body, succeed)
    }
}
