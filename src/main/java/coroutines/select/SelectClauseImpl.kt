package coroutines.select

import kotlinx.coroutines.selects.DUMMY_PROCESS_RESULT_FUNCTION

internal class SelectClauseImpl(
    override val param: Any?,
    override val onSelect: (clauseObject: Any?, select: SelectInstance<*>, message: Any?) -> Unit,
) : SelectClause {
    
    /**
     * This clause never supplies a cancellation handler.
     */
    override val onCancellation: ((SelectInstance<*>, param: Any?, internalResult: Any?) -> ((cause: Throwable) -> Unit)?)? = null
    
    /**
     * Uses the kotlinx.coroutines placeholder from DUMMY_PROCESS_RESULT_FUNCTION.
     */
    override val processResult: (param: Any?, clauseObject: Any?, internalResult: Any?) -> Any? = DUMMY_PROCESS_RESULT_FUNCTION
}
