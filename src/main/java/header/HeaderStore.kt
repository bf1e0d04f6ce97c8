package header

import java.util.concurrent.ConcurrentHashMap

/** The HTTP headers added to every image request (name to value); empty until something puts one. */
object HeaderStore {
    @JvmField
    val headers: MutableMap<String, String> = ConcurrentHashMap()
}
