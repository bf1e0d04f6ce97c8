/*
 * Wraps a group value of any type as an inline class.
 */
package download.request

@JvmInline
value class RequestGroup(val value: Any)
