package cookie

import android.content.Context
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Keeps the servers' cookies across starts, in the shared preferences file "cookies" (one entry
 * per cookie: domain, path and name as the key, the Set-Cookie text as the value). Expired cookies
 * are dropped when read; session cookies are kept as well.
 */
class PersistentCookieJar(context: Context) : CookieJar {

    private val prefs = context.getSharedPreferences("cookies", Context.MODE_PRIVATE)

    private val cookies = LinkedHashMap<String, Cookie>()

    init {
        for ((key, value) in prefs.all) {
            val url = try {
                HttpUrl.Builder().scheme("https").host(key.substringBefore('|')).build()
            } catch (e: IllegalArgumentException) {
                continue
            }
            val cookie = (value as? String)?.let { Cookie.parse(url, it) } ?: continue
            cookies[key] = cookie
        }
    }

    private fun keyOf(cookie: Cookie) = "${cookie.domain}|${cookie.path}|${cookie.name}"

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val editor = prefs.edit()
        for (cookie in cookies) {
            val key = keyOf(cookie)
            if (cookie.expiresAt < System.currentTimeMillis()) {
                this.cookies.remove(key)
                editor.remove(key)
            } else {
                this.cookies[key] = cookie
                editor.putString(key, cookie.toString())
            }
        }
        editor.apply()
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        cookies.entries.removeAll { it.value.expiresAt < now }
        return cookies.values.filter { it.matches(url) }
    }
}
