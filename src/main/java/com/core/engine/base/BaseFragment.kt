/*
 * Base fragment that inflates a data-binding layout and serves as a coroutine scope on the main
 * dispatcher. onCreateView inflates layoutId, ties the binding to the view lifecycle and creates a
 * fresh Job. onViewCreated then calls initView, initData and onViewReady in that order. The Job is
 * cancelled in onDestroyView, so coroutines launched from this scope stop when the view goes away.
 */
package com.core.engine.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import java.lang.ref.SoftReference

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseFragment<BD : ViewDataBinding>(private val layoutId: Int = 0) :
    Fragment(),
    CoroutineScope {

    private lateinit var mBinding: BD

    private lateinit var job: CompletableJob

    private var refActivity: SoftReference<Activity>? = null

    /**
     * Created on first use from requireActivity, which throws if the fragment is not attached.
     * Later calls return the same reference until onDestroy clears it.
     */
    fun getActivityRef(): SoftReference<Activity> {
        if (refActivity == null) {
            refActivity = SoftReference(requireActivity())
        }
        return refActivity!!
    }

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    val binding: BD
        get() = mBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        mBinding =
            DataBindingUtil.inflate(inflater, layoutId, container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        // Each new view gets a new Job, so once a view is recreated, launches use a live job
        // instead of the one cancelled in onDestroyView.
        job = Job()
        return mBinding.root
    }

    override fun onDestroyView() {
        job.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        //清除软引用
        refActivity?.clear()
        refActivity = null
        // Cancelling a job that onDestroyView already cancelled has no further effect.
        job.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView, initData and onViewReady run only while the fragment is added.
        if (isAdded) {
            initView()
            initData()
            onViewReady()
        }
    }


    /**
     * 初始化视图
     */
    abstract fun initView()

    /** Runs after initView, before onViewReady. */
    protected open fun initData() {
    }

    /** The host activity, as getActivityRef(). */
    val hostActivity: SoftReference<Activity> get() = getActivityRef()

    /**
     * 视图准备完成
     */
    protected open fun onViewReady() {

    }
}
