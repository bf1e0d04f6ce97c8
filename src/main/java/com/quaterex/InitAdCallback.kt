package com.quaterex

/**
 * Stateless singleton, so one instance can serve every callback invocation.
 */
private object InitAdCallback : Function1<Boolean, Unit> {
    // The result is ignored.
    override fun invoke(arg: Boolean) {
    }
}
