/*
 * Keeps cache entries in memory in a hash map keyed by URL, where inserting an existing URL
 * replaces its entry.
 */
package data.cache

internal class MapCacheStore : CacheStore {
    private val cache: HashMap<String, CacheEntry> = HashMap()
    
    override fun get(url: String): CacheEntry? = cache[url]
    override fun insert(url: String, entry: CacheEntry) {
        cache[url] = entry
    }
    
    override fun update(url: String, entry: CacheEntry) {
        // Update just overwrites, so it also adds absent URLs.
        insert(url, entry)
    }
    
    override fun getAll(): List<CacheEntry> = cache.values.toList()
    override fun clear() = cache.clear()
}
