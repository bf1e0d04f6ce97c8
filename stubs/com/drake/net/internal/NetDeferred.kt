// Stand-in for com.drake.net.internal.NetDeferred (Net library, not served): a Deferred of a
// request; c() awaits it (the short name its callers use).
package com.drake.net.internal

import kotlinx.coroutines.Deferred

class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred {
    suspend fun c(): M = deferred.await()
}
