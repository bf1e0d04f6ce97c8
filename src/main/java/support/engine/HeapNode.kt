/*
 * Lets a node record which heap holds it and its index.
 */
package support.engine

interface HeapNode {

    fun getHeap(): IndexedMinHeap<*>?

    fun setHeap(heap: IndexedMinHeap<*>?)

    fun setIndex(index: Int)

    fun getIndex(): Int

}
