package reader.scan

import org.jsoup.Connection
import org.jsoup.helper.HttpConnection
import org.jsoup.nodes.Document
import java.net.URI
import java.net.URLEncoder

/**
 * Page requests of the book sources (jsoup): a source's charset, when given, decodes its pages.
 */
object HttpClient {
    private const val TIMEOUT = 15_000
    private const val USER_AGENT =
        "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36"

    /** A connection whose get() decodes the page with [charset] (or as the page says, when empty). */
    private class SourceConnection(private val charset: String) : HttpConnection() {
        override fun get(): Document {
            request().method(Connection.Method.GET)
            execute()
            return response().also { if (charset.isNotEmpty()) it.charset(charset) }.parse()
        }
    }

    @JvmStatic
    fun connect(url: String, charset: String?): Connection =
        SourceConnection(charset.orEmpty()).url(url).userAgent(USER_AGENT).timeout(TIMEOUT)
            .ignoreContentType(true).followRedirects(true)

    /** A fetched page; [doc] parses it. */
    class Page(private val connection: Connection) {
        fun doc(): Document = connection.get()
    }

    @JvmStatic
    fun fetch(url: String, charset: String?): Page = Page(connect(url, charset))

    /** [url] made absolute with [prefix] (the source's site) when it has no scheme. */
    @JvmStatic
    fun absoluteUrl(url: String, prefix: String?): String = when {
        url.isEmpty() || url.startsWith("http") || prefix.isNullOrEmpty() -> url
        url.startsWith("//") -> prefix.substringBefore("//") + url
        else -> prefix.trimEnd('/') + "/" + url.trimStart('/')
    }

    @JvmStatic
    fun hostOf(url: String): String = try {
        URI(url.trim()).host ?: ""
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun getHost(url: String): String = hostOf(url)

    /** [text] without what [regex] matches, trimmed. */
    @JvmStatic
    fun filterByRegex(text: String, regex: Regex): String = text.replace(regex, "").trim()

    @JvmStatic
    fun encode(text: String, charset: String?): String =
        URLEncoder.encode(text, charset?.ifEmpty { null } ?: "UTF-8")
}
