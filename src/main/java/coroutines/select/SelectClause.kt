/*
 * Untyped select clause marker that adds no members to SelectClauseBase.
 */
package coroutines.select

interface SelectClause : SelectClauseBase
