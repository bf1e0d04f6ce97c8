package app.util3

import app.cotton.storage.BaseResponseConverter
import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import net.braretro.NetConfig
import net.convert.Converter
import okhttp3.Request
import org.json.JSONObject

/**
 * Success is code "0" with the error text under "message"; the "data" field is parsed when it holds
 * an object or a list, else the whole body.
 */
class ResponseConverter : BaseResponseConverter("0", "message") {

    private val gson = GsonBuilder().serializeNulls().create()

    override fun <R> parseBody(body: String, succeed: Type): R? {
        val data = try {
            JSONObject(body).opt("data")
        } catch (e: Exception) {
            null
        }
        val json = if (data is JSONObject || data is org.json.JSONArray) data.toString() else body
        return gson.fromJson(json, succeed)
    }

    companion object {
        /** The converter a request was sent with, else the global one. */
        fun converterOf(request: Request): Converter =
            request.tag(Converter::class.java) ?: NetConfig.responseConverter
    }
}
