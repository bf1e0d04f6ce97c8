package support.engine

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

import kotlin.PublishedApi

/**
 * A binary min-heap backed by an array whose nodes track their own position,
 * so any node can be removed by its index.
 */
open class IndexedMinHeap<T> where T : HeapNode, T : Comparable<T> {

    /**
     * The "_size" string must match the private field's name. The updater finds the field by name
     * at run time, so renaming the field breaks it.
     */
    companion object {
        @JvmField
        val sizeUpdater: AtomicIntegerFieldUpdater<IndexedMinHeap<*>> = AtomicIntegerFieldUpdater.newUpdater(
            IndexedMinHeap::class.java, "_size"
        )
    }

    /**
     * The heap is represented as an array.
     */
    @JvmField
    var items: Array<T?>? = null

    /**
     * The updater needs a volatile Int field. The field is only reached through the updater, which
     * is why it is marked unused.
     */
    @Volatile
    @Suppress("unused")
    private var _size = 0

    fun size() = sizeUpdater.get(this)

    /**
     * Add a node to the heap.
     */
    @PublishedApi
    internal fun add(node: T) {
        // attach the node to this heap
        val task: HeapNode = node
        task.setHeap(this)

        // Capacity is ensured before the size is read, so the slot at the old size always exists
        // when the node is stored.
        val items = ensureCapacity()
        val index = size()
        sizeUpdater.set(this, index + 1)
        items[index] = node

        // record the node's position
        task.setIndex(index)

        // shift the node up
        siftUp(index)
    }

    /**
     * The first call allocates 4 slots. After that the array doubles when full, 4 to 8 to 16,
     * keeping existing nodes in place.
     */
    private fun ensureCapacity(): Array<T?> {
        val items = items
        if (items == null) {
            @Suppress("UNCHECKED_CAST")
            val newItems = arrayOfNulls<HeapNode>(4) as Array<T?>
            this.items = newItems
            return newItems
        } else if (size() >= items.size) {
            val newItems = items.copyOf(size() * 2)
            this.items = newItems
            return newItems
        }

        return items
    }

    /**
     * Remove the item at the given index in the heap. This function will reset the heap
     * and index of the removed item.
     */
    @PublishedApi
    internal fun removeAt(index: Int): T {
        // get nodes
        val nodes = items!!
        // The size is set to the tail index, so from here on size() names the slot that will hold
        // the removed node.
        val tail = size() - 1

        // we are about to remove the last item
        sizeUpdater.set(this, tail)

        // unless the item is already last, move it to the tail and fix the position
        // of the item that took its place
        if (index < size()) {
            // swap with tail
            swap(index, size())

            // fix the position of the new item
            var parentIndex = (index - 1) / 2

            // shift the moved item up if it is smaller than its parent
            if (index > 0 && nodes[index]!! < nodes[parentIndex]!!) {
                swap(index, parentIndex)
                // Continues upward from the parent, which now holds the moved node.
                siftUp(parentIndex)
            } else {
                // otherwise shift it down until it isn't greater than its children
                var current = index
                // Children sit at 2i+1 and 2i+2. Only slots below size() count, so the removed
                // node at the tail never takes part.
                while (true) {
                    var bestIndex = current

                    // find the index to swap with, if we don't need to swap then this node is in proper position
                    val left = 2 * current + 1
                    val right = left + 1
                    if (left < size() && nodes[left]!! < nodes[bestIndex]!!) bestIndex = left
                    if (right < size() && nodes[right]!! < nodes[bestIndex]!!) bestIndex = right
                    if (bestIndex != current) {
                        swap(current, bestIndex)
                        current = bestIndex
                    } else {
                        break
                    }
                }
            }
        }

        // reset the node's heap & index and remove from list
        val removed = nodes[size()]!!
        removed.setHeap(null)
        removed.setIndex(-1)
        // Clearing the slot keeps the array from holding on to the removed node.
        nodes[size()] = null
        return removed
    }

    /**
     * Shift the node at the given index up the heap.
     */
    fun siftUp(index: Int) {
        var current = index

        // loop while we have a parent
        while (current > 0) {
            val nodes = items!!
            val parent = (current - 1) / 2
            // if parent is ordered before child then we are ordered
            if (nodes[parent]!! <= nodes[current]!!) break

            swap(current, parent)
            current = parent
        }
    }

    /**
     * Both nodes get their new positions so that each stored index matches its array slot.
     */
    fun swap(index1: Int, index2: Int) {
        val nodes = items!!
        val first = nodes[index2]!!
        val second = nodes[index1]!!
        nodes[index1] = first
        nodes[index2] = second
        first.setIndex(index1)
        second.setIndex(index2)
    }

    /**
     * The current root of the heap (top of the tree), if there is one.
     */
    @PublishedApi
    internal fun peek(): T? {
        // Returns null before the first add and after the last removal, since that removal clears
        // slot 0.
        return items?.get(0)
    }
}
