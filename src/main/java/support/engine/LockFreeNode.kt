package support.engine

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Links change only through the updaters below. A next link holding closedSentinel reads as having
 * no successor.
 */
abstract class LockFreeNode<N : LockFreeNode<N>>(prev: N?) {
    @Volatile
    private var _next: Any? = null

    @Volatile
    private var _prev: Any? = prev

    companion object {
        @JvmField
        val nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeNode::class.java, Any::class.java, "_next")

        @JvmField
        val prevUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeNode::class.java, Any::class.java, "_prev")

        @JvmStatic
        fun nextOf(d: LockFreeNode<*>): Any? {
            return nextUpdater[d]
        }
    }

    fun getNext(): N? {
        val next = nextUpdater.get(this)
        // After close, getNext returns null, so isTail holds for that node.
        return if (next === ShapeStyleParams.closedSentinel) null else (next as N?)
    }

    fun remove() {
        // the last node is never unlinked
        if (isTail()) return
        // Retries until neither neighbour it relinked was removed in the meantime.
        while (true) {
            // nearest node on the left that is not removed
            var prev = getPrev()
            while (prev != null && prev.isRemoved()) {
                prev = prevUpdater.get(prev) as N?
            }
            // nearest node on the right that is not removed, or the last one
            var next = getNext()!!
            while (next.isRemoved()) {
                // Stops at the tail even if it is removed, since the tail is never unlinked.
                next = next.getNext() ?: break
            }
            // point next back at prev, unless next has no back link
            while (true) {
                val current = prevUpdater.get(next)
                val updated = if (current == null) null else prev
                if (prevUpdater.compareAndSet(next, current, updated)) break
            }
            if (prev != null) nextUpdater.set(prev, next)
            // a neighbour was removed meanwhile, so link again
            if (next.isRemoved() && !next.isTail() || prev != null && prev.isRemoved()) continue
            return
        }
    }

    fun clearPrev() {
        // lazySet is an ordered write without a full fence, so other threads may see the old prev
        // for a while.
        prevUpdater.lazySet(this, null)
    }

    fun getPrev(): N? {
        return prevUpdater.get(this) as N?
    }

    abstract fun isRemoved(): Boolean

    fun isTail(): Boolean {
        return getNext() == null
    }
}
