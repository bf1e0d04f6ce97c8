/*
 * Select clause whose type parameter Q only tags the clause, adding no members.
 */
package coroutines.select

interface SelectClauseTyped<Q> : SelectClauseBase
