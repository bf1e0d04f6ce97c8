package app.type

/**
 * Declares no members; only the type parameters T and V are fixed.
 */
interface Converter<T, V> {
}
