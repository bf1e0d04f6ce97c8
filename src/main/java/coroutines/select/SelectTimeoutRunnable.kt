package coroutines.select

import kotlinx.coroutines.selects.OnTimeout

internal class SelectTimeoutRunnable(
    private val selectInstance: SelectInstance<*>,
    private val timeout: OnTimeout,
) : Runnable {
    override fun run() {
        // The timeout clause is the clause object and Unit is the result; a false return is
        // ignored.
        selectInstance.trySelect(timeout, Unit)
    }
}
