package com.core.video.cache

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

/**
 * Runs [action] on up to [concurrency] elements at once and emits each element whose action
 * finished; an element whose action fails is dropped, the others go on.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Flow<T>.onEachParallelSafe(concurrency: Int, action: suspend (T) -> Unit): Flow<T> =
    flatMapMerge(concurrency) { value ->
        flow {
            val done = try {
                action(value)
                true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                false
            }
            if (done) emit(value)
        }
    }
