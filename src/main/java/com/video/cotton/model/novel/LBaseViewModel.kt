/*
 * Base view model that acts as a coroutine scope on the main dispatcher and is cancelled on
 * clearing; execute instead passes work to ScopedTask, defaulting to viewModelScope and IO.
 */
package com.video.cotton.model.novel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.core.engine.coroutine.ScopedTask
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

open class LBaseViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {
    /**
     * Kept apart from viewModelScope, so coroutines launched on this view model and those started
     * through execute are cancelled separately.
     */
    private val scope = MainScope()
    private val contextLazy = lazy { getApplication<Application>() }
    val context: Context
        get() = contextLazy.value
    override val coroutineContext: CoroutineContext
        get() = this.scope.coroutineContext

    override fun onCleared() {
        super.onCleared()
        // Stops every coroutine launched on this view model.
        scope.cancel()
    }

    // Runs the block on the IO dispatcher within the view model's scope
    fun execute(
        scope: CoroutineScope = viewModelScope,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> Unit
    ) = ScopedTask.builder.create(scope, context) { block() }
}
