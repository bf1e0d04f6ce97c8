package config

/**
 * Names the MMKV instance that holds the delegated properties of the annotated class.
 * An empty [cryptKey] means no encryption key.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class MmkvConfig(
    val mmapID: String,
    val mode: Int = 1,
    val cryptKey: String = "",
)
