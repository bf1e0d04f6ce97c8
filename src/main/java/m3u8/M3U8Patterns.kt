/*
 * Compiled patterns that each capture one playlist value in group 1: segment duration with digits
 * and dots, target duration, version and media sequence as digits, the key method from a fixed
 * list, the quoted KEYFORMAT and URI values, the IV up to the next comma, dot or asterisk, and a
 * byte range as a length with an optional @offset.
 */
package m3u8

import java.util.regex.Pattern

/** Patterns of the HLS tags and attributes read by the playlist parser. */
object M3U8Patterns {
    @JvmField val REGEX_MEDIA_DURATION: Pattern = Pattern.compile("#EXTINF:([\\d.]+)\\b")
    @JvmField val REGEX_TARGET_DURATION: Pattern = Pattern.compile("#EXT-X-TARGETDURATION:(\\d+)\\b")
    @JvmField val REGEX_VERSION: Pattern = Pattern.compile("#EXT-X-VERSION:(\\d+)\\b")
    @JvmField val REGEX_MEDIA_SEQUENCE: Pattern = Pattern.compile("#EXT-X-MEDIA-SEQUENCE:(\\d+)\\b")
    @JvmField val REGEX_METHOD: Pattern = Pattern.compile("METHOD=(NONE|AES-128|SAMPLE-AES|SAMPLE-AES-CENC|SAMPLE-AES-CTR)\\s*(?:,|$)")
    @JvmField val REGEX_KEYFORMAT: Pattern = Pattern.compile("KEYFORMAT=\"(.+?)\"")
    @JvmField val REGEX_URI: Pattern = Pattern.compile("URI=\"(.+?)\"")
    @JvmField val REGEX_IV: Pattern = Pattern.compile("IV=([^,.*]+)")
    @JvmField val REGEX_ATTR_BYTERANGE: Pattern = Pattern.compile("BYTERANGE=\"(\\d+(?:@\\d+)?)\\b\"")
}
