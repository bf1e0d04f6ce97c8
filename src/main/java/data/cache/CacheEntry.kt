package data.cache

import org.json.JSONArray
import org.json.JSONObject

class CacheEntry(
    val key: String,
    val url: String,
    val statusCode: Int,
    val timestamp: Long,
    val data: JSONObject,
    val etag: String?,
) {
    /**
     * Starts as null; only set when the entry holds a list.
     */
    var items: JSONArray? = null // cache list
    // --- Mutable metadata attached to the entry ---
    var hits: Int = 0
    var weight: Double = 0.0
    /**
     * Starts at the creation timestamp until a later access updates it.
     */
    var lastAccess: Long = timestamp
}
