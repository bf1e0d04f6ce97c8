package download.request

/**
 * 下载时:是否使用临时文件
 *
 * 默认:false
 */
@JvmInline
value class DownloadTempFile(val value: Boolean = false)
