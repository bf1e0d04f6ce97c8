package app.storage.mmkv

import codec.decode
import codec.encode
import com.tencent.mmkv.MMKV
import config.MmkvConfig
import defaults.MmkvDefaults
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that keeps its value in [MMKV].
 *
 * The handle is either the explicit one passed in, or it is resolved at access time
 * from the [MmkvConfig] annotation on the object that owns the property. Without such
 * an annotation the shared default handle is used.
 */
@PublishedApi
internal class MmkvDelegate<V : Any>(
    private val defaultValue: V,
    private val type: Class<V>,
    private val name: () -> String?,
    /**
     * Explicit handle, or `null` to resolve one from the enclosing object on every access.
     */
    private var mmkv: MMKV?,
) : ReadWriteProperty<Any, V> {

    private var cachedAnnotation: MmkvConfig? = null
    /**
     * Once cleared, this flag never turns true again, so an owner without MmkvConfig is probed
     * only once per delegate.
     */
    private var annotationLookup = true

    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        val store = resolveMmkv(thisRef)
        // The key comes from the name supplier on every access, falling back to the property name
        // when it returns null.
        val k = name() ?: property.name
        return store.decode(type, k, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        val store = resolveMmkv(thisRef)
        val k = name() ?: property.name
        store.encode(k to value)
    }

    /**
     * Walks: explicit handle → annotation on the enclosing object → shared default handle.
     * Only the annotation is cached; the handle is opened again on each access.
     */
    private fun resolveMmkv(thisRef: Any): MMKV {
        mmkv?.let { return it }
        if (annotationLookup) {
            // After the first hit, the cached annotation is reused even if a later thisRef belongs
            // to another class.
            val cfg = cachedAnnotation
                ?: thisRef.javaClass.getAnnotation(MmkvConfig::class.java)
                ?: run {
                    // Object has no annotation — stop probing and use the default handle for every future access.
                    annotationLookup = false
                    return MmkvDefaults.defaultMmkv
                }
            cachedAnnotation = cfg
            // An empty cryptKey is passed to MMKV as null, meaning no encryption key.
            return MMKV.mmkvWithID(
                cfg.mmapID,
                cfg.mode,
                cfg.cryptKey.takeIf { it.isNotEmpty() },
                null,
            )
        }
        return MmkvDefaults.defaultMmkv
    }
}
