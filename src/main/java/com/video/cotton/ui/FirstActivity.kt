package com.video.cotton.ui

import androidx.activity.OnBackPressedCallback
import app.ads.AdLoader
import com.core.engine.base.EngineActivity
import com.core.engine.weight.PrivacyPopup
import com.drake.net.time.Interval
import com.lxj.xpopup.XPopup
import com.video.cotton.MainActivity
import com.video.cotton.databinding.ActivityFirstBinding
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import intent.startActivity
import net.braretro.NetConfig
import viewmodel.getViewModel
import java.util.concurrent.TimeUnit

/**
 * The launcher: asks once for the privacy terms (Api.isPrivacy; declining closes the app), loads the API hosts (when none are stored) and the config, shows the splash ad when
 * the config switches it on, then opens MainActivity. The 6-second interval bounds the splash ad.
 */
class FirstActivity : EngineActivity<ActivityFirstBinding>(R.layout.activity_first) {

    /** False while paused; goToMain only leaves when this is already true. */
    private var resumed = false

    private val interval by lazy { Interval(6, TimeUnit.SECONDS) }

    private val mainViewModel by lazy { getViewModel(this, MainViewModel::class.java) }

    override fun initView() {
        if (Api.isPrivacy2) start() else showPrivacy()
    }

    private fun start() {
        interval.apply {
            f(getLifecycleOwner())
            c { goToMain() }
        }
        if (Api.getHostList2().isEmpty() || NetConfig.baseUrl.isEmpty()) {
            mainViewModel.loadBaseApi()
        } else {
            mainViewModel.loadConfig()
        }
    }

    override fun initData() {
        // A failed config load arrives too (with errorMsg), so the app starts without the server.
        mainViewModel.getConfigData().observe(this) {
            if (Api.getSplash2().isNotEmpty() && MainViewModel.openScreenAdSwitch) {
                requestSplash()
            } else {
                goToMain()
            }
        }
    }

    private fun showPrivacy() {
        XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asCustom(PrivacyPopup(this, object : PrivacyPopup.PrivacyCallback {
                override fun onPrivacyPolicy() = startActivity<PrivacyActivity>("type" to "PRIVACY")
                override fun service() = startActivity<PrivacyActivity>("type" to "SERVICE")
                override fun cancel() = finish()
                override fun onAgree() {
                    Api.isPrivacy = true
                    start()
                }
            })).show()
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

    /** Before the first resume or while paused this only sets the flag; onResume leaves then. */
    fun goToMain() {
        if (!resumed) {
            resumed = true
            return
        }
        if (isFinishing) return
        startActivity<MainActivity>()
        finish()
    }

    private fun requestSplash() {
        interval.p()
        AdLoader(getActivityWeakReference()).loadSplash(Api.getSplash2(), binding.splashContainer) {
            if (it) interval.b() else goToMain()
        }
        // Back presses are ignored while the splash ad is shown
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }
}
