/*
 * Shows the member's withdrawal records as a paged list and, when one is tapped, fetches its
 * detail and displays it in a popup. initView sets up the title bar and binds MemberWithdrawItem
 * rows. initData ties the refresh layout's onRefresh to a page request, then starts the first
 * load. Failures of either request are shown as a toast.
 */
package com.video.cotton.ui

import com.core.engine.base.EngineActivity
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scope
import com.drake.net.utils.scopeDialog
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.lxj.xpopup.core.BasePopupView
import com.video.cotton.bean.MemberWithdrawData
import com.video.cotton.bean.MemberWithdrawItem
import com.video.cotton.bean.WithdrawDetailData
import com.video.cotton.databinding.ActivityWithdrawRecordBinding
import com.video.cotton.model.Api
import com.video.cotton.weight.WithdrawDetailPopup
import com.cotton.app.R
import app.util3.ResponseConverter
import com.lxj.xpopup.core.PopupInfo as PopupOptions
import titlebar.TitleBarListener
import kotlin.Lazy

class WithdrawRecordActivity : EngineActivity<ActivityWithdrawRecordBinding>(R.layout.activity_withdraw_record) {
    
    /**
     * Lazy, so the dialog is built on the first detail tap and the same instance is reused for
     * later taps.
     */
    val loadingDialog: Lazy<BubbleDialog> = lazy {
        BubbleDialog(currentAppCompatActivity, "加载中...")
    }
    
    override fun initData() {
        binding.recordRefresh.onRefresh {
            scope {
                val data = Get<MemberWithdrawData>("${Api.baseUrl}/api/Memberwithdraw/page") {
                    converter = ResponseConverter()
                    // index is the refresh layout's page counter, so a pull-to-refresh and each
                    // load-more request the matching page.
                    param("page", this@onRefresh.index)
                }.await()
                // The lambda decides whether more pages exist. For example, with page_count 3,
                // index 2 allows load-more, while index 3 stops it.
                this@onRefresh.addData(data.list) { data.page_count > this@onRefresh.index }
            }.catch { e ->
                toast("加载失败：${e.message}")
            }
        }.showLoading()
    }
    
    override fun initView() {
        // 设置标题
        applyTitleBar(binding.titleBar)
        
        // 设置返回按钮
        binding.titleBar.setOnTitleBarListener(object : TitleBarListener {
            override fun onLeftClick() {
                finish()
            }
        })
        
        // 设置RecyclerView
        binding.recyclerWithdraw.linear().setup {
            addType<MemberWithdrawItem>(R.layout.item_withdraw_record)
            
            onClick(R.id.withdraw_item) {
                val item = getModel<MemberWithdrawItem>()
                val id = item.id
                // 调用API获取详情
                scopeDialog(loadingDialog.value) {
                    val detail = Get<WithdrawDetailData>("${Api.baseUrl}/api/Memberwithdraw/detail") {
                        converter = ResponseConverter()
                        param("id", id)
                    }.await()
                    currentAppCompatActivity
                    val popupOptions = PopupOptions()
                    val popup: BasePopupView = WithdrawDetailPopup(currentAppCompatActivity, detail)
                    // The popup is constructed directly instead of through the XPopup builder, so
                    // it is given a default options object before show().
                    popup.popupInfo = popupOptions
                    popup.show()
                }.catch { e ->
                    toast("加载详情失败：${e.message}")
                }
            }
        }
    }
}
