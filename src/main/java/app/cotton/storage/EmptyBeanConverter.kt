/*
 * Decrypts a non-empty "data" field with Api.jKey2 and Gson-parses the result. An empty or "null"
 * data field makes every target type whose name lacks "EmptyBean" parse from "[]". Any exception
 * keeps the raw body as the parse input.
 */
package app.cotton.storage

import com.google.gson.GsonBuilder
import com.video.cotton.App
import com.video.cotton.model.Api
import java.lang.reflect.Type
import org.json.JSONObject
import app.util4.AppUtils

class EmptyBeanConverter : BaseResponseConverter("1", "msg") {

    private val gson = GsonBuilder().serializeNulls().create()

    override fun <R> parseBody(body: String, succeed: Type): R? {
        var result = body
        try {
            val data = JSONObject(result).optString("data")
            if (data.isNotEmpty() && data != "null") {
                App.context
                result = AppUtils.decryptAes(data, Api.jKey2)
            } else if (!succeed.toString().contains("EmptyBean")) {
                result = "[]"
            }

        } catch (ignored: Exception) {

        }
        return gson.fromJson(result, succeed)
    }
}
