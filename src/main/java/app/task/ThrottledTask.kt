/*
 * A base for tasks that receive a TaskEvent in execute, with timing fields whose interval defaults
 * to 500 ms.
 */
package app.task

import app.event.TaskEvent

abstract class ThrottledTask {
    @JvmField
    var startTime: Long = 0L
    @JvmField
    var lastRunTime: Long = 0L
    @JvmField
    var intervalMillis: Long = 500L

    abstract fun execute(event: TaskEvent)
}
