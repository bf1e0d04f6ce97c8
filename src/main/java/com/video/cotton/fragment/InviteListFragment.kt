/*
 * Shows a paged list for one invite team layer: on first lazy load, the refresh layout fetches
 * pages from the team endpoint and appends their items to a linear recycler that renders
 * InviteItem rows.
 */
package com.video.cotton.fragment

import com.core.engine.base.EngineLazyFragment
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scope
import com.drake.serialize.intent.bundle
import com.video.cotton.bean.InviteData
import com.video.cotton.databinding.FragmentInviteListBinding
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import app.util3.ResponseConverter

class InviteListFragment : EngineLazyFragment<FragmentInviteListBinding>(R.layout.fragment_invite_list) {

    /**
     * Read from the fragment arguments, defaulting to 1, and sent as the "layer" query parameter.
     */
    private val layer by bundle(1)

    override fun onLazyLoad() {
        binding.inviteRefresh.onRefresh {
            scope {
                val response = Get<InviteData>("${Api.host}/memberrecommend/api/memberrecommend/myTeam"){
                    param("layer", layer)
                    converter = ResponseConverter()
                    param("page", index)
                }.await()
                // index is the refresh layout's current page; loading more stays enabled while it
                // is below page_count, so index 2 of 3 allows another page.
                addData(response.list) { index < response.page_count }
            }
        }.showLoading()
    }

    override fun initView() {
        binding.inviteRecycler.linear().setup {
            addType<InviteData.InviteItem>(R.layout.invite_item)
        }
    }
}
