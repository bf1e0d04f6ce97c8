// Stand-in for com.drake.net.cache.CacheMode (Net library, not served): how a request uses the
// disk cache of NetConfig.logger.
package com.drake.net.cache

enum class CacheMode {
    /** Only the cache; a missing entry fails. */
    READ,
    /** The network; a successful response is written to the cache. */
    WRITE,
    /** The cache when it has the entry, otherwise the network (and write). */
    READ_THEN_REQUEST,
    /** The network (and write); on a network failure the cache. */
    REQUEST_THEN_READ
}
