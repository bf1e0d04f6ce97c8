/*
 * Builds an untyped select clause from a bound object and a select callback; it never creates a
 * cancellation handler, and its result processor ignores its inputs and returns null.
 */
package coroutines.select

internal class SelectClauseImpl(
    override val param: Any?,
    override val onSelect: (clauseObject: Any?, select: SelectInstance<*>, message: Any?) -> Unit,
) : SelectClause {
    
    override val onCancellation: ((SelectInstance<*>, param: Any?, internalResult: Any?) -> ((cause: Throwable) -> Unit)?)? = null
    
    /**
     * A placeholder that gives no result, like kotlinx.coroutines' DUMMY_PROCESS_RESULT_FUNCTION.
     */
    override val processResult: (param: Any?, clauseObject: Any?, internalResult: Any?) -> Any? = { _, _, _ -> null }
}
