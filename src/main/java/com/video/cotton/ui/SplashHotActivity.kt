/*
 * Hot-start splash screen that either shows a splash ad or leaves, with a six-second Interval as
 * the fallback exit. If keys, hosts or the base URL are missing, it reloads the base config and
 * finishes the other stacked activities. It also marks MainActivity to be launched, and the config
 * observer then makes the ad-or-exit choice.
 */
package com.video.cotton.ui

import app.ads.AdLoader
import androidx.activity.OnBackPressedCallback
import com.core.engine.base.EngineActivity
import com.drake.net.time.Interval
import com.video.cotton.MainActivity
import com.video.cotton.databinding.ActivityFirstBinding
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import intent.startActivity
import net.braretro.NetConfig
import stack.ActivityStack
import viewmodel.getViewModel
import java.util.concurrent.TimeUnit

class SplashHotActivity : EngineActivity<ActivityFirstBinding>(R.layout.activity_first) {

    /**
     * True while the activity is resumed, or after a goToMain call that was held back until the
     * next onResume.
     */
    private var resumed = false

    /**
     * Set only when the base config had to be reloaded; goToMain then starts MainActivity before
     * finishing.
     */
    private var launchMain = false
    private val internal by lazy {
        Interval(6 , TimeUnit.SECONDS)
    }
    private val mainViewModel by lazy {
        getViewModel(this, MainViewModel::class.java)
    }


    override fun initData() {
        // Makes the same ad-or-exit choice as initView's else branch whenever config data is
        // emitted.
        mainViewModel.getConfigData().observe(this) {
            if (Api.getSplash2().isNotEmpty() && MainViewModel.openScreenAdSwitch){
                requestSplash()
            } else {
                goToMain()
            }
        }
    }



    override fun initView() {
        getInterval().apply {
            f(getLifecycleOwner())
            c {
                goToMain()
            }
        }
        // Any one of these being empty means the config must be reloaded.
        if (Api.getJKey2().isEmpty() || Api.getHostList2().isEmpty() || NetConfig.baseUrl.isEmpty()) {
            mainViewModel.loadBaseApi()
            // Activities are compared by canonical name, so only instances of this splash class
            // survive.
            for (activity in ActivityStack.activities) {
                if (activity.javaClass.canonicalName != SplashHotActivity::class.java.canonicalName) activity.finish()
            }
            ActivityStack.activities.clear()
            launchMain = true
        } else {
            if (Api.getSplash2().isNotEmpty() && MainViewModel.openScreenAdSwitch){
                requestSplash()
            } else {
                goToMain()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        if (resumed) goToMain()
        resumed = true
    }


    /**
     * A call made while paused or not yet resumed only sets resumed and returns; the next onResume
     * then sees true and calls back in, which finishes.
     */
    fun goToMain() {
        if (!resumed) {
            resumed = true
            return
        }
        if (launchMain) startActivity<MainActivity>()
        finish()
    }


    fun requestSplash() {
        val adContainer = binding.splashContainer
        getInterval().p()
        // A false result means no ad, so the screen exits at once through goToMain.
        AdLoader(getActivityWeakReference()).loadSplash(Api.getSplash2(), adContainer) {
            if (it) {
                getInterval().b()
            }else{
                goToMain()
            }
        }
        // Back presses are ignored while the splash ad is shown
        this.onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
            }
        })
    }


    fun getInterval(): Interval {
        return internal
    }

    companion object {
        const val defaultCode = 0
    }
}
