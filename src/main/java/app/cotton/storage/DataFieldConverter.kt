/*
 * Gson-parses the decrypted "data" field when it is present and not the literal "null", and
 * otherwise parses the whole body. Any exception, such as a non-JSON body or a failed decryption,
 * leaves the original body to be parsed.
 */
package app.cotton.storage

import com.google.gson.GsonBuilder
import com.video.cotton.App
import java.lang.reflect.Type
import org.json.JSONObject
import app.util4.AppUtils

class DataFieldConverter : h6.a_2("1", "msg") {
    private val gson = GsonBuilder().serializeNulls().create()

    override fun <R> String.b(succeed: Type): R? {
        var result = this
        try {
            val data = JSONObject(result).optString("data")
            if (data.isNotEmpty() && data != "null") {
                App.context
                result = AppUtils.decryptAes(data, "")
            }
        } catch (ignored: Exception) {
        }

        return gson.fromJson(result, succeed)
    }
}
