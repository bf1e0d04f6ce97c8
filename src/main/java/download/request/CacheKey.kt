/*
 * Wraps a string as its own inline type for cache keys.
 */
package download.request

@JvmInline
value class CacheKey(val value: String)
