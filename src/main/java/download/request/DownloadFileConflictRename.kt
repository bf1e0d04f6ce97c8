package download.request

/**
 * 是否在下载文件冲突时,重命名下载文件
 * 默认:false
 */
@JvmInline
value class DownloadFileConflictRename(val value: Boolean = false)
