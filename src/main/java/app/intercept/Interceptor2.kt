/*
 * Declares a single boolean check whose meaning each implementation defines.
 */
package app.intercept

interface Interceptor2 {
    fun intercept(): Boolean
}
