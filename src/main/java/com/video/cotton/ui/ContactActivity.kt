/*
 * Shows the Api.contanct text rendered as compact HTML under a title bar and loads two ads through
 * a lazily created AdLoader: a full-screen video at once and, after a one-second delay, a native
 * express ad placed into contactContent. The loader is released in onDestroy.
 */
package com.video.cotton.ui

import app.ads.AdLoader
import android.text.Html
import com.core.engine.base.EngineActivity
import com.drake.net.utils.a
import com.drake.net.utils.g
import com.video.cotton.databinding.ActivityContactBinding
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import kotlinx.coroutines.delay
import titlebar.TitleBarListener

class ContactActivity : EngineActivity<ActivityContactBinding>(R.layout.activity_contact) {
    override fun initView() {

        val db = binding

        applyTitleBar(db.titleBar)
        db.titleBar.b(object : TitleBarListener {
            override fun onLeftClick() {
                finish()
            }
        })

        db.tvTitle.text = Html.fromHtml(Api.contanct, Html.FROM_HTML_MODE_COMPACT)

        val adLoader = aDsController

        adLoader.loadFullScreenVideo(Api.interstitial2, null)

        g(this) {
            // Give the screen a second before loading the native ad.
            delay(1000)
            a {
                adLoader.loadNativeExpress(
                    Api.native2,
                    db.contactContent,
                    null,
                )
            }
        }
    }

    /**
     * Lazy, so its first access in initView builds it; onDestroy also reads it and would build one
     * there if initView never ran.
     */
    val aDsController by lazy {
        AdLoader(activityWeakReference)
    }

    override fun onDestroy() {
        super.onDestroy()
        aDsController.release()
    }
}
