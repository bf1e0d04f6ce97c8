/*
 * Stores cache entries keyed by URL, supporting lookup, replacement, listing and wiping.
 */
package data.cache

interface CacheStore {
    fun get(url: String): CacheEntry?
    fun insert(url: String, entry: CacheEntry)
    fun update(url: String, entry: CacheEntry)
    fun getAll(): List<CacheEntry>
    fun clear()
}
