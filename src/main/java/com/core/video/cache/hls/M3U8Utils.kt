/*
 * Fetches a remote HLS playlist, parses it into an M3U8Playlist, downloads its key and init files
 * into a per-URL cache directory, and rewrites it as a local playlist that points at cached files.
 * parseNetworkM3u8Info drives the fetch and parse. It uses resolveUrl, getHostUrl and getUrlPath
 * to turn relative entries into absolute URLs, and appendAuthParams to rewrite the request URL.
 * writeM3u8File then writes the local playlist and, through addSegment, records each local file
 * path in beanCache with its signed remote URL, cache name and index. getM3U8Bean reads that map,
 * so it returns filled beans only after writeM3u8File has run for the playlist.
 */
package com.core.video.cache.hls

import android.text.TextUtils
import app.core.AppHolder
import codec.ContentDecoder
import com.core.video.bean.M3U8Bean
import com.core.video.bean.SniffBean
import danmu.CacheDirProvider
import hash.toFileName
import hash.toSignature
import kotlin.jvm.JvmStatic
import kotlin.math.absoluteValue
import kotlin.math.min
import kotlin.text.Charsets
import logging.ErrorLogger
import m3u8.M3U8Patterns
import m3u8.M3U8Playlist
import m3u8.M3U8Segment
import network.get
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.toHexString
import parser.M3U8LineParser
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.util.regex.Pattern

object M3U8Utils {

    /**
     * Maps a local file path (media segment or init file) to its bean; filled only by addSegment
     * and never cleared in this object.
     */
    private val beanCache = mutableMapOf<String, M3U8Bean>()

    @JvmStatic
    fun getM3U8Bean(path: String): M3U8Bean {
        // A path not yet registered by writeM3u8File yields a new default bean rather than null.
        return beanCache[path] ?: M3U8Bean()
    }

    /**
     * Starting from retryCount 0, a 503 reply is retried up to four more times, so at most five
     * requests are made; any other status is parsed as is.
     */
    fun parseNetworkM3u8Info(sniffBean: SniffBean, retryCount: Int, headers: Map<String, String>): M3U8Playlist {
        val url = appendAuthParams(sniffBean.url, sniffBean.uycut, sniffBean.expire_time)
        // These vars hold tag state gathered since the last segment URI line; it is applied to the
        // next segment and then reset.
        var index = 0
        var duration = 0.0f
        var version = 0
        var targetDuration = 0
        var mediaSequence = 0
        var isStreamInf = false
        var discontinuity = false
        var hasKey = false
        var keyMethod: String? = null
        var keyIv: String? = null
        var keyUrl = ""
        var hasInit = false
        var initUrl = ""
        var byteRange: String? = null
        val m3u8 =
            M3U8Playlist(url, sniffBean.uycut, sniffBean.expire_time)
        // Each header goes both onto this request and into the playlist's headers map, so later
        // requests can reuse it.
        val response = get(url) {
            headers.forEach { (k, v) ->
                m3u8.headers[k] = v
                addHeader(k, v)
            }
        }.execute<Response>()
        if (response.code == 503 && retryCount < 4) {
            response.close()
            return parseNetworkM3u8Info(sniffBean, retryCount + 1, headers)
        }
        var reader: BufferedReader? = null
        val body = response.body
        if (body != null) {
            // The whole body is read into memory as UTF-8 text; content without the #EXTM3U marker
            // is treated as encoded and passed through ContentDecoder before line parsing.
            var byteStream = String(body.bytes(), Charsets.UTF_8)
            if (!byteStream.contains("#EXTM3U")) {
                // 非明文 m3u8 内容需先解码
                AppHolder.getInstance()
                byteStream = ContentDecoder.decode(byteStream, "")
            }
            reader = BufferedReader(InputStreamReader(byteStream.toResponseBody().byteStream()))
            reader.use {
                M3U8LineParser.parse(it)
                    .forEach { line ->
                        if (line.isNotEmpty()) {
                            if (line.startsWith("#EXT")) {
                                if (line.startsWith("#EXTINF")) {
                                    // The duration is held until the next URI line, e.g.
                                    // "#EXTINF:9.97," stores 9.97 for the segment that follows.
                                    val matcherInf: String? = findSingleGroup(line, M3U8Patterns.REGEX_MEDIA_DURATION)
                                    if (matcherInf != null) duration = matcherInf.toFloat()
                                } else if (line.startsWith("#EXT-X-TARGETDURATION")) {
                                    val matcherTargetDuration: String? = findSingleGroup(line, M3U8Patterns.REGEX_TARGET_DURATION)
                                    if (matcherTargetDuration != null) targetDuration = matcherTargetDuration.toInt()
                                } else if (line.startsWith("#EXT-X-VERSION")) {
                                    val matcherVersion: String? = findSingleGroup(line, M3U8Patterns.REGEX_VERSION)
                                    if (matcherVersion != null) version = matcherVersion.toInt()
                                } else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE")) {
                                    val matcherSequence: String? = findSingleGroup(line, M3U8Patterns.REGEX_MEDIA_SEQUENCE)
                                    if (matcherSequence != null) mediaSequence = matcherSequence.toInt()
                                } else if (line.startsWith("#EXT-X-STREAM-INF")) {
                                    // Marks the next non-tag line as a variant playlist URI rather
                                    // than a media segment.
                                    isStreamInf = true
                                } else if (line.startsWith("#EXT-X-DISCONTINUITY")) {
                                    discontinuity = true
                                } else if (line.startsWith("#EXT-X-KEY")) {
                                    // For METHOD other than NONE the IV is kept, but the key URL
                                    // is resolved only for AES-128 with KEYFORMAT "identity" or no
                                    // KEYFORMAT; other formats keep an empty keyUrl.
                                    val keyFormat = findFirstGroup(line, M3U8Patterns.REGEX_KEYFORMAT)
                                    keyMethod = findFirstGroup(line, M3U8Patterns.REGEX_METHOD)
                                    if (("NONE" != keyMethod)) {
                                        keyIv = findFirstGroup(line, M3U8Patterns.REGEX_IV)
                                        if ((("identity" == keyFormat || keyFormat == null) && ("AES-128" == keyMethod))) {
                                            val uri = findSingleGroup(line, M3U8Patterns.REGEX_URI)
                                            if (uri != null) keyUrl = resolveUrl(url, uri)
                                        }
                                    }
                                    // Set even for METHOD=NONE, so writeM3u8File writes that
                                    // method back.
                                    hasKey = true
                                } else if (line.startsWith("#EXT-X-MAP")) {
                                    val uri = findSingleGroup(line, M3U8Patterns.REGEX_URI)
                                    // A MAP tag without a URI is ignored; BYTERANGE stays null
                                    // when absent.
                                    if (!TextUtils.isEmpty(uri)) {
                                        hasInit = true
                                        initUrl = resolveUrl(url, uri)
                                        byteRange = findFirstGroup(line, M3U8Patterns.REGEX_ATTR_BYTERANGE)
                                    }
                                }
                            } else {
                                // Only the first variant of a master playlist is followed;
                                // sniffBean.url is overwritten with its absolute URL, visible to
                                // the caller, and the rest of the master is ignored.
                                if (isStreamInf) {
                                    //m3u8文件中嵌套着m3u8 需要递归解析
                                    sniffBean.url = resolveUrl(url, line)
                                    return parseNetworkM3u8Info(
                                        sniffBean, retryCount, headers
                                    )
                                }
                                // A URI line becomes a segment only after an EXTINF with a nonzero
                                // duration; other URI lines are skipped.
                                if (duration.absoluteValue > 0.001f) {
                                    val segmentUrl = resolveUrl(url, line)
                                    val ts = M3U8Segment()
                                    // Incremented once per segment; see the subtraction below.
                                    mediaSequence++
                                    ts.url = segmentUrl
                                    ts.originUrl = segmentUrl
                                    ts.duration = duration
                                    ts.index = index
                                    ts.discontinuity = discontinuity
                                    if (hasKey) {
                                        ts.hasKey = true
                                        ts.keyMethod = keyMethod
                                        ts.keyUri = keyUrl
                                        ts.keyIv = keyIv
                                        // The key file is downloaded synchronously for each keyed
                                        // segment into the playlist URL's cache directory, named
                                        // by ts.localKeyUri.
                                        if (keyUrl.isNotEmpty()) {
                                            val key = get(keyUrl) {
                                                folder = getCacheDirectory(url)
                                                fileName = ts.localKeyUri
                                            }.execute<File>()
                                        }
                                    }
                                    if (hasInit) {
                                        ts.hasInit = true
                                        ts.initSegmentUri = initUrl
                                        ts.byteRange = byteRange
                                        // The init file is downloaded again for every segment that
                                        // carries map state, into the same directory.
                                        val segment = get(initUrl) {
                                            folder = getCacheDirectory(url)
                                            fileName = ts.initSegmentName
                                        }.execute<File>()
                                    }
                                    m3u8.segments.add(ts)
                                    // Key and map state is cleared after each segment, so only a
                                    // segment directly preceded by its own KEY or MAP tag gets
                                    // them.
                                    index++
                                    keyMethod = null
                                    byteRange = null
                                    duration = 0f
                                    keyIv = null
                                    isStreamInf = false
                                    hasKey = false
                                    hasInit = false
                                    keyUrl = ""
                                    initUrl = ""
                                    discontinuity = false
                                }
                            }
                        }
                    }
                m3u8.targetDuration = targetDuration
                m3u8.version = version
                // Recovers the header value: MEDIA-SEQUENCE 100 with 3 segments gives 103 - 3 =
                // 100.
                m3u8.mediaSequence = mediaSequence - index
            }
        }
        try {
            // When the body is null, the returned playlist holds only the copied headers.
            reader?.close()
        } catch (e: IOException) {
            ErrorLogger.logger.error(e)
        }
        return m3u8
    }

    fun getCacheDirectory(url: String): String {
        // The directory name is derived only from url, so one playlist URL always maps to the same
        // folder; it is created on demand.
        val md5 = toFileName(url)
        val file = File(CacheDirProvider.getDirectory() + "/" + md5)
        if (!file.exists()) file.mkdirs()
        return file.absolutePath
    }

    fun findFirstGroup(input: String, pattern: Pattern): String? {
        val matcher = pattern.matcher(input)
        // Returns group 1 of the first match; a pattern with no capture group would make group(1)
        // throw.
        return if (matcher.find()) matcher.group(1) else null
    }

    fun findSingleGroup(input: String, pattern: Pattern): String? {
        val matcher = pattern.matcher(input)
        // Unlike findFirstGroup, returns null unless the pattern has exactly one capture group.
        return if (matcher.find() && matcher.groupCount() == 1) matcher.group(1) else null
    }

    /**
     * Writes a VOD playlist whose entries are absolute paths in localPath's directory; returns
     * false on any IOException.
     */
    fun writeM3u8File(localPath: String, mM3U8: M3U8Playlist): Boolean {
        var writer: BufferedWriter? = null
        try {
            val file = File(localPath)
            // Any existing file is replaced, not appended to.
            if (file.exists()) file.delete()
            writer = BufferedWriter(FileWriter(file, false))
            writer.write("#EXTM3U\n")
            writer.write("#EXT-X-VERSION:" + mM3U8.version + "\n")
            writer.write("#EXT-X-MEDIA-SEQUENCE:" + mM3U8.mediaSequence + "\n")
            writer.write("#EXT-X-TARGETDURATION:" + mM3U8.targetDuration + "\n")
            for (m3u8Ts in mM3U8.segments) {
                if (m3u8Ts.hasInit) {
                    val segmentFilePath = File(file.parent, m3u8Ts.initSegmentName)
                    val url = m3u8Ts.initSegmentUri
                    val path = segmentFilePath.absolutePath
                    // The init file is registered under its own path but with the same index as
                    // its segment.
                    addSegment(mM3U8, url, path, m3u8Ts.index)
                    val mapLine =
                        if (m3u8Ts.byteRange != null) "URI=\"$path\",BYTERANGE=\"${m3u8Ts.byteRange}\"" else "URI=\"$path\""
                    writer.write("#EXT-X-MAP:$mapLine\n")
                }
                if (m3u8Ts.hasKey && m3u8Ts.keyMethod != null) {
                    var keyLine = "METHOD=" + m3u8Ts.keyMethod
                    if (!m3u8Ts.keyUri.isNullOrEmpty()) {
                        // A local.key file in the playlist directory is preferred; otherwise the
                        // remote key URI is written.
                        val key = File(file.parent, "local.key")
                        keyLine += if (key.exists()) ",URI=\"" + key.absolutePath + "\"" else ",URI=\"" + m3u8Ts.keyUri + "\""
                    }
                    if (m3u8Ts.keyIv != null) {
                        // The IV is written unquoted, exactly as parsed.
                        keyLine += ",IV=" + m3u8Ts.keyIv
                    }
                    writer.write("#EXT-X-KEY:$keyLine\n")
                }
                if (m3u8Ts.discontinuity) writer.write("#EXT-X-DISCONTINUITY\n")
                writer.write("#EXTINF:" + m3u8Ts.duration + ",\n")
                // Each media segment is registered in beanCache under this path, which is also the
                // line written to the playlist.
                val tsPath = File(file.parent, m3u8Ts.fileName()).absolutePath
                val url = m3u8Ts.url
                addSegment(mM3U8, url, tsPath, m3u8Ts.index)
                writer.write(tsPath)
                writer.newLine()
            }
            // ENDLIST marks the playlist as complete, so players treat it as VOD and don't reload
            // it.
            writer.write("#EXT-X-ENDLIST")
            writer.flush()
            writer.close()
            return true
        } catch (e: IOException) {
            ErrorLogger.logger.error(e)
            try {
                writer?.close()
            } catch (ignored: IOException) {
            }
        }
        return false
    }

    fun getHostUrl(url: String): String {
        if (TextUtils.isEmpty(url)) return ""
        try {
            var newUrl = url
            val urlModel = URL(url)
            val host = urlModel.host ?: return newUrl
            var tempIndex = newUrl.indexOf(host, 0)
            if (tempIndex != -1) {
                tempIndex += host.length
                val port = urlModel.port
                newUrl = newUrl.substring(0, tempIndex)
                newUrl =
                    if (port != -1) newUrl + ":" + port + "/" else "$newUrl/"
            }
            return newUrl
        } catch (e: Exception) {
            return url
        }
    }

    /**
     * 精简绝对路径
     *
     * @param url      原url地址
     * @param fixedUrl 相对路径
     * @return 返回拼接后的url
     */
    fun resolveUrl(url: String, fixedUrl: String?): String {
        if (TextUtils.isEmpty(url) || fixedUrl == null) return ""
        if (url.startsWith("file://") || url.startsWith("/")) return url
        val baseUrl: String = if (TextUtils.isEmpty(url)) "" else {
            val index: Int = url.lastIndexOf("/")
            if (index != -1) url.substring(0, index + 1) else url
        }
        val hostUrl = getHostUrl(url)
        if (fixedUrl.startsWith("//")) {
            val scheme = if (TextUtils.isEmpty(url)) "" else {
                val index: Int = url.indexOf("://")
                if (index != -1) url.substring(0, index) else ""
            }
            return "$scheme:$fixedUrl"
        }
        if (fixedUrl.startsWith("/")) {
            var urlPath = getUrlPath(url)
            var beforePath = ""
            if (!TextUtils.isEmpty(urlPath) && !TextUtils.isEmpty(fixedUrl)) {
                if (TextUtils.equals(urlPath, fixedUrl)) {
                    beforePath = urlPath
                } else {
                    val oldCharArray = urlPath.toCharArray()
                    val fixedCharArray = fixedUrl.toCharArray()
                    val minLength = min(oldCharArray.size, fixedCharArray.size)
                    var index = 0
                    while (index < minLength) {
                        if (oldCharArray[index] != fixedCharArray[index]) break
                        index++
                    }
                    beforePath = urlPath.substring(0, index)
                }
            }
            urlPath = beforePath
            // The host URL's trailing slash is dropped because urlPath or fixedUrl already starts
            // with "/".
            if (hostUrl.endsWith("/")) {
                val sub = hostUrl.substring(0, hostUrl.length - 1)
                return sub + urlPath + fixedUrl.substring(urlPath.length)
            }
            return hostUrl + urlPath + fixedUrl.substring(urlPath.length)
        }
        // Checked after the slash cases; any value starting with "http" is taken as already
        // absolute.
        if (fixedUrl.startsWith("http")) {
            return fixedUrl
        }
        return baseUrl + fixedUrl
    }

    fun getUrlPath(url: String): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        var path = url
        val hostUrl = getHostUrl(url)
        if (!TextUtils.isEmpty(hostUrl)) {
            path = url.substring(hostUrl.length - 1)
        }
        return path
    }

    /**
     * With uycut, the query is replaced by t (expire as hex, e.g. 255 gives "ff"), exper=0, us
     * (signature of the URL before "?") and an empty sign; otherwise url is returned unchanged.
     */
    fun appendAuthParams(url: String, uycut: Boolean, expire: Long): String {
        var newUrl: String = url
        if (uycut) {
            val before = url.substringBefore("?")
            val path = getUrlPath(url)
            val index = path.lastIndexOf("/")
            val directory = path.substring(0, index + 1)
            val hex = expire.toHexString()
            val md5 = before.toSignature()
            val baseUrl = url.substringBefore("?")
            AppHolder.getInstance()
            // sign 参数留空
            newUrl = baseUrl + "?t=" + hex + "&exper=0&us=" + md5 + "&sign="
        }
        return newUrl
    }

    fun addSegment(
        quickPlayInfo: M3U8Playlist,
        subUrl: String,
        targetPath: String,
        index: Int
    ): String {
        // The cache name depends only on index, so an init file and its segment share one name.
        val cacheName = "video_$index.nb"
        // The remote URL is signed with the playlist's uycut and expireTime before being stored.
        val newUrl = appendAuthParams(subUrl, quickPlayInfo.uycut, quickPlayInfo.expireTime)
        beanCache[targetPath] = M3U8Bean(newUrl, cacheName, index)
        return targetPath
    }
}
