package viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The [clazz] view model of [owner], created on first use and kept for the owner's life. */
@JvmName("viewModelOf")
fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, clazz: Class<T>): T = ViewModelProvider(owner)[clazz]

fun <T : ViewModel> ViewModelStoreOwner.getViewModel(clazz: Class<T>): T = getViewModel(this, clazz)

inline fun <reified T : ViewModel> ViewModelStoreOwner.getViewModel(): T = getViewModel(this, T::class.java)

/** In a fragment, the view model shared with its activity. */
fun <T : ViewModel> ViewModelStoreOwner.getActivityViewModel(clazz: Class<T>): T =
    getViewModel(if (this is Fragment) requireActivity() else this, clazz)
