/*
 * Wraps a Kotlin reflection KType, imported here as TypeRef, inline.
 */
package download.request

import kotlin.reflect.KType as TypeRef

@JvmInline
value class RequestKType(val value: TypeRef)
