/*
 * Shows a paged list of point-account records: each refresh or load-more on the refresh layout
 * fetches one page from the member-account endpoint through ResponseConverter, and that page's
 * items are appended to the recycler, whose only row type is AccountData.
 */
package com.video.cotton.ui

import com.core.engine.base.EngineActivity
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scope
import com.drake.tooltip.toast
import com.video.cotton.bean.MemberAccountData
import com.video.cotton.databinding.ActivityAccountRecordBinding
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import app.util3.ResponseConverter
import recycler.setHoverLinearLayout
import titlebar.TitleBarListener

/**
 * 账户记录界面
 * GET /api/Memberaccount/page
 */
class AccountRecordActivity : EngineActivity<ActivityAccountRecordBinding>(R.layout.activity_account_record) {

    override fun initData() {
        binding.recordRefresh.onRefresh {
            scope {
                // A failed request or response conversion ends in the catch below, which toasts
                // the error message instead of adding data.
                val data = Get<MemberAccountData>(Api.HOST + "/api/Memberaccount/page") {
                    converter = ResponseConverter()
                    param("account_type", "point")   // 积分账户
                    param("from_type", "")
                    param("date", "")
                    // The page sent is the refresh layout's current index, which is also compared
                    // with page_count afterwards; once index equals page_count (say 3), 3 > 3 is
                    // false and no further page is requested.
                    param("page", index)
                }.await()
                // 页数未到总页数时还有更多数据
                addData(data.list) { data.page_count > index }
            }.catch { toast("加载失败：${it.message}") }
        }
        binding.recordRefresh.G()
    }

    override fun initView() {
        applyTitleBar(binding.titleBar)
        binding.titleBar.b(object : TitleBarListener {
            override fun onLeftClick() { finish() }
        })

        binding.recyclerAccount.setHoverLinearLayout(15)
        binding.recyclerAccount.setup {
            // Rows are matched by model type, so each item in data.list must be an AccountData to
            // use this layout.
            addType<MemberAccountData.AccountData>(R.layout.item_account_record)
        }
    }

}
