/*
 * Accepts a parameterless block through its single onReady method.
 */
package data.cache

interface ReadyListener {
    fun onReady(block: () -> Unit)
}
