package support.engine

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ThreadContextElement as ContextElement

/**
 * Storage for values and their elements captured for the given [context], holding up to [size] of each.
 */
class ContextBuffer(
    @JvmField val context: CoroutineContext,
    size: Int
) {

    /**
     * The values and their matching elements, stored pairwise by index.
     */
    @JvmField
    val values = arrayOfNulls<Any>(size)
    /**
     * Entry i pairs with values[i]. Both arrays take the size given to the constructor.
     */
    @JvmField
    val continuations = arrayOfNulls<ContextElement<Any?>>(size)

    /**
     * Number of values buffered.
     */
    @JvmField
    var count = 0

}
