/*
 * Turns an OkHttp response into the requested type through the inherited a call, and only when
 * that throws ConvertException reads the body itself. A body code of 40001 clears Api.userinfo2,
 * opens LoginActivity and throws. Otherwise the HTTP status picks the path, and a 2xx body whose
 * code equals successCode goes to the subclass's parseBody. Subclasses supply only successCode,
 * messageKey and parseBody.
 */
package app.cotton.storage

import android.app.Activity
import android.content.Intent
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.video.cotton.App
import com.video.cotton.bean.Userinfo
import com.video.cotton.model.Api
import com.video.cotton.ui.LoginActivity
import com.ybioqcn.nkg.R
import intents.IntentExtras
import java.lang.reflect.Type
import net.braretro.NetConfig
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

abstract class BaseResponseConverter(private val successCode: String, private val messageKey: String) :
    h6.b {

    private val codeKey = "code"

    /**
     * The result is null only when the fallback path finds no body, because every other fallback
     * branch returns from parseBody or throws.
     */
    override fun <R> a(succeed: Type, response: Response): R? {
        val result = try {
            h6.b.a_2.a.a<R>(succeed, response)
        } catch (e: ConvertException) {
            val httpCode = response.code
            response.body?.string()?.let { data ->
                // Session expired: clear the stored user and open the login screen
                try {
                    val code = JSONObject(data).optString(codeKey)
                    if (code == "40001") {
                        Api.userinfo2 = Userinfo()
                        val context = App.context
                        val pairs = arrayOf<Pair<String, Any?>>()
                        val intent = Intent(context, LoginActivity::class.java)
                        if (pairs.isNotEmpty()) IntentExtras.putExtras(intent, *pairs)
                        if (context !is Activity) IntentExtras.addNewTaskFlag(intent)
                        context.startActivity(intent)
                        // ResponseException is not a JSONException, so it escapes the catch below
                        // and the status checks never run.
                        throw ResponseException(response, "登录失效", null, code)
                    }
                } catch (e: JSONException) {
                }

                // With successCode "1" and messageKey "msg", status 200 with {"code":"1"} returns
                // parseBody, while {"code":"2","msg":"x"} throws ResponseException with message
                // "x".
                if (httpCode in 200..299) {
                    try {
                        val json = JSONObject(data)
                        val code = json.optString(codeKey)
                        if (code == successCode) {
                            return parseBody<R>(data, succeed)
                        } else {

                            // When the body has no messageKey field, the no_error_message string
                            // resource is used.
                            val message =
                                json.optString(
                                    messageKey,
                                    NetConfig.app.getString(R.string.no_error_message)
                                )
                            throw ResponseException(response, message, null, code)

                        }
                    } catch (e: JSONException) {
                        // A 2xx body that is not a JSON object, such as an array or plain text,
                        // goes to parseBody unchanged.
                        return parseBody<R>(data, succeed)
                    }
                } else if (httpCode in 400..499) {
                    throw RequestParamsException(response, "$httpCode")
                } else if (httpCode >= 500) {
                    throw ServerResponseException(response, "$httpCode")
                } else {
                    // Reached for statuses below 200 or from 300 to 399, for example a 302.
                    throw ConvertException(response, "Http status code not within range")
                }
            }
            null
        }
        return result
    }

    abstract fun <R> parseBody(body: String, succeed: Type): R?
}
