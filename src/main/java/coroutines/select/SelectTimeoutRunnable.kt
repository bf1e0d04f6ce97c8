/*
 * Runnable that, when run, tries to select its instance using the timeout object.
 */
package coroutines.select

internal class SelectTimeoutRunnable(
    private val selectInstance: SelectInstance<*>,
    private val timeout: Any,
) : Runnable {
    override fun run() {
        selectInstance.trySelect(timeout, Unit)
    }
}
