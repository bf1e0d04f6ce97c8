/*
 * Shows the notice from Api as HTML text on a screen whose title bar's left button closes it. When
 * the notice content is empty, the text is never set and the state layout is switched instead.
 */
package com.video.cotton.ui

import android.text.Html
import com.core.engine.base.EngineActivity
import com.drake.statelayout.StateLayout
import com.video.cotton.databinding.ActivityNoticeBinding
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import titlebar.TitleBarListener

class NoticeActivity : EngineActivity<ActivityNoticeBinding>(R.layout.activity_notice) {

    override fun initView() {
        binding.apply {
            applyTitleBar(titleBar)
            titleBar.b(object : TitleBarListener {
                override fun onLeftClick() {
                    finish()
                }
            })

            // Api.getNotice() is read twice, once for this check and once for rendering, so both
            // reads are expected to give the same notice.
            if (Api.getNotice().content.isNotEmpty()) {

                StateLayout.i(stateLayout)
                // Flag 0 is Html.FROM_HTML_MODE_LEGACY, the default way of turning markup into
                // styled text.
                contentText.text = Html.fromHtml(Api.getNotice().content, 0)
            } else {
                StateLayout.j(stateLayout)
            }
        }
    }
}
