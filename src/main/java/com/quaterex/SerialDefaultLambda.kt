/*
 * Singleton no-argument function object whose every invocation returns null.
 */
package com.quaterex

object SerialDefaultLambda : Function0<Any?> {
    override fun invoke(): Any? = null
}
