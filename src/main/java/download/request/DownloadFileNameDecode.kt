package download.request

/**
 * 是否解码下载文件名
 * 默认:false
 */
@JvmInline
value class DownloadFileNameDecode(val value: Boolean = false)
