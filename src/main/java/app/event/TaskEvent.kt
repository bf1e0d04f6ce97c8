package app.event

/** Progress of a transfer: bytes done of the total (0 when the total is unknown). */
class TaskEvent(
    @JvmField var currentByteCount: Long = 0L,
    @JvmField var totalByteCount: Long = 0L,
) {
    /** Percent done, 0..100. */
    fun progress(): Int =
        if (totalByteCount <= 0L) 0 else (currentByteCount * 100 / totalByteCount).toInt().coerceIn(0, 100)
}
