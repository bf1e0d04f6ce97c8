/*
 * Hosts a drama feed widget from the short-drama SDK inside a lazily initialised fragment, with
 * three buttons that open the search, history and collect screens. initView builds the widget only
 * when the SDK reports a successful start, then puts the widget's own fragment into fr_v_content.
 * The lifecycle overrides pass hidden, pause, resume and visibility changes on to that child
 * fragment by hand. When no widget was created, those overrides do nothing beyond the base
 * behaviour.
 */
package com.video.cotton.fragment

import app.ads.AdListener
import app.ads.DramaUnlockListener
import app.ads.DrawListener
import click.throttleClick
import com.app.main.R
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import com.core.engine.base.EngineLazyFragment
import com.video.cotton.databinding.FragmentShortBinding
import com.video.cotton.model.Api
import com.video.cotton.ui.shortv.ShortCollectActivity
import com.video.cotton.ui.shortv.ShortRecordActivity
import com.video.cotton.ui.shortv.ShortSearchActivity
import intent.startActivity

/**
 *  短剧
 *  引用短剧SDK
 */
class ShortVideoFragment : EngineLazyFragment<FragmentShortBinding>(R.layout.fragment_short) {

    /**
     * Stays null if the SDK had not started successfully when initView ran, so every forwarding
     * call below goes through a safe call.
     */
    var widget: IDJXWidget? = null

    override fun initView() {
        if (DJXSdk.isStartSuccess()) {
            val mode = DJXDramaUnlockAdMode.MODE_COMMON
            val api = Api
            // The unlock config pairs the common ad mode with api.getDjMianFei2() and a
            // DramaUnlockListener built from api.getDjJieSuo2(). The same getDjMianFei2() value is
            // passed to dramaFree below, so the two should change together.
            val config = DJXDramaDetailConfig.obtain(mode, api.getDjMianFei2(), DramaUnlockListener(api.getDjJieSuo2()))
            widget= DJXSdk.factory().createDraw(
                DJXWidgetDrawParams.obtain().adOffset(0)
                    .hideClose(true, null)
                    .drawContentType(1)
                    .drawChannelType(2)
                    .dramaFree(api.getDjMianFei2())
                    .listener(DrawListener())
                    .adListener(AdListener())
                    .detailConfig(config)
            );
            widget?.let {
                // Committing on a child fragment manager whose fragment is not attached to a host
                // would throw, so the swap is skipped in that case.
                if (isAdded) {
                    // The transaction runs immediately instead of being queued. It does not throw
                    // if the host has already saved its state.
                    childFragmentManager.beginTransaction().replace(R.id.fr_v_content, it.fragment)
                        .commitNowAllowingStateLoss()
                }
            }
        }
        binding.ivSearch.throttleClick {
            startActivity<ShortSearchActivity>()
        }

        binding.ivHistory.throttleClick {
            startActivity<ShortRecordActivity>()
        }

        binding.ivCollect.throttleClick {
            startActivity<ShortCollectActivity>()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The fragment manager does not pass hide and show changes down to child fragments, so the
        // embedded widget fragment is told directly.
        widget?.fragment?.onHiddenChanged(hidden)

    }

    override fun onPause() {
        super.onPause()
        widget?.fragment?.onPause()
    }

    override fun onResume() {
        super.onResume()
        widget?.fragment?.onResume()
        // Reapplies the status bar spacer view on every resume, after the child widget has been
        // resumed.
        setStatusBarView(binding.stateView, false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Lets pager-style hosts that still use visibility hints reach the embedded widget
        // fragment too.
        widget?.fragment?.setUserVisibleHint(isVisibleToUser)
    }
}
