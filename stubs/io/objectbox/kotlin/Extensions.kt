// Stand-in for the io.objectbox.kotlin extensions (ObjectBox Kotlin API).
package io.objectbox.kotlin

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import kotlin.reflect.KClass

/** Builds a query with [block] run on its builder. */
inline fun <T> Box<T>.query(block: QueryBuilder<T>.() -> Unit): Query<T> {
    val builder = query()
    block(builder)
    return builder.build()
}

inline fun <reified T> BoxStore.boxFor(): Box<T> = boxFor(T::class.java)

fun <T : Any> BoxStore.boxFor(clazz: KClass<T>): Box<T> = boxFor(clazz.java)
