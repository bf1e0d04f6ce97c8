package app.random

/**
 * `Random` 实现，下层的 `java.util.Random` 取自 `storage`。
 */
public class ThreadLocalRandom : DelegatingRandom() {
    private val storage = ImplStorage()
    /**
     * Read from storage on every call rather than kept in a field.
     */
    override val currentRandom: java.util.Random
        get() = storage.get()
}
