// Stand-in for the Net library's JSON converter base (not served), under the short names its
// callers use: a_2(successCode, messageKey), parsing through String.b(succeed).
package h6

import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import java.lang.reflect.Type
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Bodies of the form {"code": ..., messageKey: ...}: a 2xx body whose code is [success] (or that is no
 * JSON object) goes to [b]; another code throws [ResponseException] with the message; 4xx and 5xx
 * throw [RequestParamsException] and [ServerResponseException].
 */
abstract class a_2(val success: String = "0", val message: String = "msg", val code: String = "code") : b {

    override fun <R> a(succeed: Type, response: Response): R? {
        try {
            return b.a_2.a.a(succeed, response)
        } catch (e: ConvertException) {
        }
        val httpCode = response.code
        val body = response.body?.string() ?: throw ConvertException(response, "Empty body")
        return when {
            httpCode in 200..299 -> {
                val json = try {
                    JSONObject(body)
                } catch (e: JSONException) {
                    return body.b(succeed)
                }
                val srvCode = json.optString(code)
                if (srvCode == success) body.b(succeed)
                else throw ResponseException(response, json.optString(message), null, srvCode)
            }
            httpCode in 400..499 -> throw RequestParamsException(response, httpCode.toString())
            httpCode >= 500 -> throw ServerResponseException(response, httpCode.toString())
            else -> throw ConvertException(response, "Http status code not within range")
        }
    }

    abstract fun <R> String.b(succeed: Type): R?
}
