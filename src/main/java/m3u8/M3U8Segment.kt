package m3u8

/** One media segment of a playlist, with its key and init-section attributes. */
class M3U8Segment {
    var url = ""
    var originUrl = ""
    var duration = 0f
    var index = 0
    var discontinuity = false
    var hasKey = false
    var keyMethod: String? = null
    var keyUri: String? = null
    var keyIv: String? = null
    var hasInit = false
    var initSegmentUri = ""
    var byteRange: String? = null

    /** File name of the cached segment. */
    val indexName: String get() = "video_$index.nb"
    val localKeyUri: String get() = "local.key"
    val initSegmentName: String get() = "init_$index.mp4"

    fun fileName(): String = indexName
}
