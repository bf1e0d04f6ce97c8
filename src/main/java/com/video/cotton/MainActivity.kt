package com.video.cotton

import androidx.activity.OnBackPressedCallback
import app.lifecycle.MainHomeObserver
import app.lifecycle.ObserverDispatcher
import app.navigation.BottomNavListener
import com.core.engine.base.EngineActivity
import com.core.engine.base.createChildAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.video.cotton.databinding.ActivityMainBinding
import com.video.cotton.fragment.FindFragment
import com.video.cotton.fragment.HomeFragment
import com.video.cotton.fragment.MineFragment
import com.video.cotton.fragment.TopicFragment
import com.video.cotton.model.Api
import com.video.cotton.ui.MainViewModel
import com.video.cotton.utils.setupEmailBindingListener
import com.video.cotton.weight.ExitPopup
import com.video.cotton.weight.NoticePopup
import com.ybioqcn.nkg.R
import util.HashUtils
import viewmodel.getViewModel

/**
 * The main screen: four pages (home, topics, find, mine) in mainPager, switched by the bottom
 * navigation; avatarView is the badge for unread replies.
 */
class MainActivity : EngineActivity<ActivityMainBinding>(R.layout.activity_main) {

    private val mainViewModel by lazy { getViewModel(this, MainViewModel::class.java) }

    fun getViewModel(): MainViewModel = mainViewModel

    override fun initView() {
        binding.mainPager.apply {
            isUserInputEnabled = false
            offscreenPageLimit = 3
            adapter = createChildAdapter(listOf(HomeFragment(), TopicFragment(), FindFragment(), MineFragment()))
        }
        binding.bottomNavigation.apply {
            if (menu.size() == 0) inflateMenu(R.menu.main_nav)
            setOnItemSelectedListener(BottomNavListener(binding))
        }
    }

    override fun initData() {
        setupEmailBindingListener()
        mainViewModel.redTip.observe(this) {
            binding.avatarView.visibility = if (it) android.view.View.VISIBLE else android.view.View.GONE
        }
        // "tabPos" brings the home page back, "watchVideo" refreshes the account state.
        LiveEventBus.get<Any>("tabPos").observe(this, MainHomeObserver(this))
        LiveEventBus.get<Any>("watchVideo").observe(this, ObserverDispatcher(this, 0))
        refreshState()
        showNotice()
        // Back asks before leaving the app.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                XPopup.Builder(this@MainActivity).asCustom(ExitPopup(this@MainActivity)).show()
            }
        })
    }

    /**
     * The server's notice, when it is on: at every start while its oneread is "0", else until it
     * is confirmed once (NoticePopup keeps the confirmed content's hash).
     */
    private fun showNotice() {
        val notice = Api.getNotice2()
        if (notice.status != "1" || notice.content.isEmpty()) return
        if (Api.isFirstNotice || Api.noticeMd5 != HashUtils.hash(notice.content)) {
            XPopup.Builder(this).asCustom(NoticePopup(this, notice)).show()
        }
    }

    /** Reloads the unread-replies badge of a signed-in user; a signed-out user has none. */
    fun refreshState() {
        if (Api.getToken2().isEmpty()) mainViewModel.redTip.value = false else mainViewModel.loadUnread()
    }
}
