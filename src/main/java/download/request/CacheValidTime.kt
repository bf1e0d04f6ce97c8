package download.request

/**
 * 缓存的过期时间
 */
@JvmInline
value class CacheValidTime(val value: Long = 0)
