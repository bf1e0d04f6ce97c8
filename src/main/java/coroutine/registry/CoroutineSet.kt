/*
 * Keeps a lazily created set of ScopedTask instances, guarded by this object's monitor. add puts a
 * task in and delete takes one out, each reporting whether the set changed. clear detaches the
 * whole set and cancels every task it held.
 */
package coroutine.registry

import com.core.engine.coroutine.ScopedTask
import engine.control.CoroutineDeleter
import java.util.HashSet

class CoroutineSet : CoroutineDeleter {

    @JvmField
    var coroutines: HashSet<ScopedTask<*>>? = null

    fun add(coroutine: ScopedTask<*>): Boolean {
        return synchronized(this) {
            (coroutines ?: HashSet<ScopedTask<*>>().also {
                coroutines = it
            }).add(coroutine)
        }
    }

    fun clear() {
        val coroutines = synchronized(this) {
            this.coroutines.also {
                coroutines = null
            }
        }
        // Cancelling runs after the lock is released, on a set that is no longer reachable. A
        // concurrent delete therefore returns false, and a later add starts a fresh set.
        coroutines?.forEach {
            it.cancel()
        }
    }

    override fun delete(coroutine: ScopedTask<*>): Boolean {
        synchronized(this) {
            return coroutines?.remove(coroutine) == true
        }
    }
}
