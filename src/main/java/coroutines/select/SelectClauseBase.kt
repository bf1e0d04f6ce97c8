package coroutines.select

interface SelectClauseBase {
    /**
     * Object this select clause is bound to.
     */
    val param: Any?
    
    /**
     * Creates the handler for a cancellation cause, or `null` if this clause has none.
     */
    val onCancellation: (
    (
        select: SelectInstance<*>,
        param: Any?,
        internalResult: Any?,
    ) -> ((cause: Throwable) -> Unit)?
    )?
    
    /**
     * Processes the result produced for this select clause.
     */
    val processResult: (param: Any?, clauseObject: Any?, internalResult: Any?) -> Any?
    
    /**
     * Invoked with the clause object, the select instance and an argument.
     */
    val onSelect: (
        clauseObject: Any?,
        select: SelectInstance<*>,
        internalResult: Any?,
    ) -> Unit
}
