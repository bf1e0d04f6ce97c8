/*
 * Hosts a draw-style content widget from DPSdk inside fr_v_content and forwards this fragment's
 * hidden, pause, resume and visible-hint changes to the widget's own fragment. The widget is
 * created in initView only when DPSdk.isStartSuccess() is true; otherwise widget stays null and
 * every forwarding call does nothing.
 */
package com.video.cotton.fragment

import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget
import com.core.engine.base.EngineLazyFragment
import com.video.cotton.databinding.FragmentShortBinding
import com.ybioqcn.nkg.R

class ShortFragment : EngineLazyFragment<FragmentShortBinding>(R.layout.fragment_short) {
    private var widget: IDPWidget? = null

    override fun initView() {
        if (DPSdk.isStartSuccess()) {
            val params: DPWidgetDrawParams = DPWidgetDrawParams.obtain()
                .adOffset(0).drawContentType(1).hideClose(true, null)
            widget = DPSdk.factory().createDraw(params)
            // The widget fragment gets the current visible hint before it is attached; later
            // changes reach it through setUserVisibleHint.
            widget?.fragment?.userVisibleHint = userVisibleHint
            val widget = widget
            // The isAdded check avoids using childFragmentManager on a detached fragment, and
            // commitNowAllowingStateLoss runs the replace at once without throwing if state was
            // already saved.
            if (widget != null && isAdded) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.fr_v_content, widget.fragment)
                    .commitNowAllowingStateLoss()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        widget?.fragment?.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        widget?.fragment?.onPause()
    }

    override fun onResume() {
        super.onResume()
        widget?.fragment?.onResume()
        setStatusBarView(binding.stateView,false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        widget?.fragment?.userVisibleHint = isVisibleToUser
    }
}
