package app.random

import kotlin.random.Random

/**
 * `Random` 抽象实现，将各 `next` 方法委托给下层的 `java.util.Random`。
 */
public abstract class DelegatingRandom : Random() {
    /**
     * For bitCount 0 the shift by 32 wraps to 0, so only the mask (0 shr 31 = 0) forces the result
     * to 0.
     */
    abstract val currentRandom: java.util.Random

    // 取 nextInt() 的高 bitCount 位，bitCount 为 0 时结果为 0
    final override fun nextBits(bitCount: Int): Int =
        (currentRandom.nextInt() ushr (32 - bitCount)) and ((-bitCount) shr 31)

    final override fun nextInt(): Int =
        currentRandom.nextInt()

    /**
     * until must be positive, or java.util.Random throws IllegalArgumentException.
     */
    final override fun nextInt(until: Int): Int =
        currentRandom.nextInt(until)

    final override fun nextLong(): Long =
        currentRandom.nextLong()
}
