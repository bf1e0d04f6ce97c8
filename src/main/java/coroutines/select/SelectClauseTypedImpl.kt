/*
 * Typed clause that takes all four members from its constructor, so selection, result processing
 * and cancellation handling come entirely from caller-supplied lambdas.
 */
package coroutines.select

internal class SelectClauseTypedImpl<Q>(
    override val param: Any?,
    override val onSelect: (clauseObject: Any?, select: SelectInstance<*>, message: Any?) -> Unit,
    override val processResult: (param: Any?, clauseObject: Any?, internalResult: Any?) -> Any?,
    override val onCancellation: (
    (
        select: SelectInstance<*>,
        param: Any?,
        internalResult: Any?,
    ) -> ((cause: Throwable) -> Unit)?
    )?,
) : SelectClauseTyped<Q>
