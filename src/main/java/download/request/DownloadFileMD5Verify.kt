package download.request

/**
 * 是否使用MD5校验文件
 *
 * 默认:false
 */
@JvmInline
value class DownloadFileMD5Verify(val value: Boolean = false)
