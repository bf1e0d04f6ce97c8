package coroutines

/**
 * Something suspended that waits to be resumed (a select instance, a channel receiver); it marks
 * the objects that can stand in a waiting queue.
 */
interface Waiter
