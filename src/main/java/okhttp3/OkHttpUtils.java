package okhttp3;

import okhttp3.internal.cache.DiskLruCache;

/**
 * Reaches what OkHttp keeps to its own module.
 */
public final class OkHttpUtils {

    private OkHttpUtils() {
    }

    /** The DiskLruCache under an OkHttp Cache, so responses can be stored beside OkHttp's own. */
    public static DiskLruCache diskLruCache(Cache cache) {
        return cache.getCache$okhttp();
    }
}
