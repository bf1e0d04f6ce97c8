/*
 * Exposes three read-only values: a count, an enabled flag and a mode.
 */
package app.intercept

interface StatusSource {
    val count: Int
    val isEnabled: Boolean
    val mode: Int
}
