/*
 * Declares one operation that takes a scoped task and returns a Boolean.
 */
package engine.control

import com.core.engine.coroutine.ScopedTask

interface CoroutineDeleter

{
   fun delete(task: ScopedTask<*>): Boolean
}
