/*
 * Base activity that sets a data-binding content view, registers itself in ActivityStack and
 * offers status-bar helpers built on ImmersionBar. onCreate adds the activity to the stack, binds
 * layoutId, then calls initView and initData. onDestroy removes the activity from the stack after
 * the superclass call. The soft references and the various getters give callers this same activity
 * under different names.
 */
package com.core.engine.base

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.core.engine.R
import com.gyf.immersionbar.ImmersionBar

import java.lang.ref.SoftReference

import stack.ActivityStack

abstract class EngineActivity<B : ViewDataBinding>(@LayoutRes private val layoutId: Int = 0) :
    AppCompatActivity(layoutId) {

    private var appCompatActivityRef: SoftReference<AppCompatActivity>? = null

    private var activityRef: SoftReference<Activity>? = null

    val currentAppCompatActivity: AppCompatActivity
        @JvmName("currentAppCompatActivityValue")
        get() {
            if (appCompatActivityRef == null) {
                appCompatActivityRef = SoftReference(this)
            }
            // The reference always points at this activity, so if it has been cleared the getter
            // falls back to this and never returns null.
            return appCompatActivityRef?.get() ?: this
        }

    val activityReference: SoftReference<Activity>
        get() {
            return if (activityRef == null) {
                activityRef = SoftReference(this)
                activityRef!!
            } else (activityRef!!)
        }

    /**
     * Set only in onCreate, so reading it before then throws.
     */
    lateinit var binding: B

    protected abstract fun initView()

    protected open fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.addActivity(this)
        binding = DataBindingUtil.setContentView(this, layoutId)
        initView()
        // initView sees a ready binding because setContentView runs first; initData follows
        // initView.
        initData()
    }

    override fun onDestroy() {
        appCompatActivityRef?.clear()
        appCompatActivityRef = null
        super.onDestroy()
        // The activity leaves ActivityStack only after super.onDestroy has returned.
        ActivityStack.removeActivity(this)
    }

    /**
     * 设置标题栏，dark 为 true 时状态栏使用深色字体
     */
    fun applyTitleBar(v: View, dark: Boolean = true) {
        // Settings take effect only when init() is called on the configured bar; the navigation
        // bar is always set to R.color.white.
        ImmersionBar.with(this, false).apply {
            titleBar(v)
            statusBarDarkFont(dark)
            navigationBarColor(R.color.white)
        }.init()
    }

    fun getLifecycleOwner(): LifecycleOwner = this

    // The screens read these under other names.
    fun getCurrentAppCompatActivity() = currentAppCompatActivity

    val hostActivity: AppCompatActivity get() = currentAppCompatActivity

    val activityWeakReference: SoftReference<Activity>
        @JvmName("activityWeakReferenceValue") get() = getActivityWeakReference()

    /**
     * The extension compiles to the same JVM signature as the member applyTitleBar(View, Boolean),
     * so it needs its own JVM name.
     */
    @JvmName("applyTitleBarOf")
    fun View.applyTitleBar(dark: Boolean = true) = applyTitleBar(this, dark)

    fun getActivityWeakReference(): SoftReference<Activity> {
        if (activityRef == null) {
            activityRef = SoftReference(this)
        }
        return activityRef!!
    }

    /**
     * 设置状态栏底色
     */
    protected fun setStatusBarView(v: View, dark: Boolean) {
        ImmersionBar.with(this, false).apply {
            statusBarView(v)
            statusBarDarkFont(dark)
            navigationBarColor(R.color.white)
        }.init()
    }
}
