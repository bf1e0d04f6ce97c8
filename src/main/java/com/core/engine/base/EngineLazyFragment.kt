/*
 * Fragment base that defers its setup until it is first shown. onCreateView only inflates the
 * binding; the first onResume calls initView, initData and onLazyLoad in that order. It also
 * caches a soft reference to the host activity and wraps ImmersionBar for the status bar and title
 * bar.
 */
package com.core.engine.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.core.engine.R
import com.gyf.immersionbar.ImmersionBar

import java.lang.ref.SoftReference

abstract class EngineLazyFragment<B : ViewDataBinding>(@LayoutRes private val layoutId: Int = 0) : Fragment(layoutId) {

    lateinit var binding: B

    private var activityRef: SoftReference<Activity>? = null

    protected abstract fun initView()

    /** Runs once, after initView, on the first resume. */
    protected open fun initData() {
    }

    /** The host activity, as lazyActivityRef. */
    val hostActivity: SoftReference<Activity> get() = lazyActivityRef

    val lazyActivityRef: SoftReference<Activity>
    get() {
        if (activityRef == null) {
            // requireActivity throws when the fragment is not attached. Both getters share
            // activityRef, so they return the same object until onDestroy clears it.
            activityRef = SoftReference(requireActivity())
        }
        return activityRef!!
    }

    fun getActivityWeakReference(): SoftReference<Activity> {
        if (activityRef == null) {
            activityRef = SoftReference(requireActivity())
        }
        return activityRef!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A new binding is made each time the view is created, but after the first resume
        // needsLazyLoad is false, so a recreated view never gets an initView pass.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return (binding.root)
    }

    override fun onDestroy() {
        activityRef?.clear()
        activityRef = null
        super.onDestroy()
    }

    open fun onLazyLoad() {

    }

    /**
     * Belongs to the fragment, not the view, so initView, initData and onLazyLoad run at most once per
     * instance even if the view is recreated.
     */
    private var needsLazyLoad = true

    override fun onResume() {
        super.onResume()
        if (needsLazyLoad) {//懒加载
            initView()
            initData()
            onLazyLoad()
            // The flag is cleared only after all three calls return, so if any of them throws it
            // stays true and the next resume runs all three again.
            needsLazyLoad = false
        }
    }

    /**
     * 设置状态栏底色，dark 为 true 时状态栏使用深色字体
     */
    fun setStatusBarView(v: View, dark: Boolean) {
        ImmersionBar.with(this, false).apply {
            statusBarView(v)
            statusBarDarkFont(dark)
            navigationBarColor(R.color.white)
        }.init()
    }

    /**
     * 设置标题栏，dark 为 true 时状态栏使用深色字体
     */
    @JvmName("applyTitleBarOf")
    fun View.applyTitleBar(dark: Boolean = true) = applyTitleBar(this, dark)

    fun applyTitleBar(
        v: View,
        dark: Boolean = true,
    ) {
        // Settings take effect only when init() is called; both helpers also set the navigation
        // bar to R.color.white.
        ImmersionBar.with(this, false).apply {
            titleBar(v)
            statusBarDarkFont(dark)
            navigationBarColor(R.color.white)
        }.init()
    }
}
