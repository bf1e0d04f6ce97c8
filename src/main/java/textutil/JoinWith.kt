package textutil

/** The items' strings joined with [separator] between them ("" for none). */
fun Iterable<*>.joinWith(separator: CharSequence): String = joinToString(separator)
