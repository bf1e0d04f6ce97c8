package vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The [cls] view model kept by [owner], created on first use. */
fun <T : ViewModel> viewModelOf(owner: ViewModelStoreOwner, cls: Class<T>): T = ViewModelProvider(owner)[cls]
