/*
 * Puts a single share fragment into the fr_comic container. It picks ShareFragment when the
 * configured share type is "text" and ShareNewFragment otherwise. Both are given the argument
 * isShow set to true.
 */
package com.video.cotton.ui

import com.core.engine.base.EngineActivity
import com.video.cotton.databinding.ActivityShareBinding
import com.video.cotton.fragment.ShareFragment
import com.video.cotton.fragment.ShareNewFragment
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import extras.withArguments

class ShareActivity : EngineActivity<ActivityShareBinding>(R.layout.activity_share) {

    override fun initView() {
        // A recreated activity already holds its restored fragment.
        if (supportFragmentManager.findFragmentById(R.id.fr_comic) != null) return
        val transaction = supportFragmentManager.beginTransaction()
        // Any shareType other than exactly "text", including an empty one, falls through to
        // ShareNewFragment.
        if (Api.getWatchVideoData2().shareType == "text") {
            val commonInvitationFragment1 = ShareFragment().apply {
                withArguments("isShow" to true)
            }
            transaction.add(R.id.fr_comic, commonInvitationFragment1)
            // commitNow attaches the fragment synchronously, so it is in place once initView
            // returns.
            transaction.commitNow()
        } else {
            val commonInvitationFragment1 = ShareNewFragment().apply {
                withArguments("isShow" to true)
            }
            transaction.add(R.id.fr_comic, commonInvitationFragment1)
            transaction.commitNow()
        }
    }

}
