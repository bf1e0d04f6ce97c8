/*
 * Shows a bottom popup with a five-column grid of avatar choices, loaded from the avatar list
 * endpoint inside the refresh callback. Tapping an avatar shows a progress dialog and posts that
 * value as the new head image. On success, the stored user info takes the new headimg, a toast
 * confirms, the callback receives the value and the popup closes. On failure, only the progress
 * dialog closes and a failure toast appears.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import com.drake.brv.annotaion.DividerOrientation
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.b
import com.drake.tooltip.ToastKt
import com.drake.tooltip.dialog.BubbleDialog
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.h_2
import com.video.cotton.bean.AvatarBean
import com.video.cotton.bean.Empty2Bean
import com.video.cotton.databinding.PopupAvatarBinding
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import app.util3.ResponseConverter
import com.drake.brv.utils.divider as applyDecoration
import com.drake.brv.utils.setup as bindingAdapter
import recycler.setHoverGridLayout

@SuppressLint("ViewConstructor")
class AvatarPopup(context: Context, val onAvatarUpdated: (String) -> Unit) : BottomPopupView(context) {

    /**
     * Lazy, so the dialog is created on the first avatar tap and reused for later taps.
     */
    private val bubbleDialog by lazy { BubbleDialog(context, "更新中...") }
    override fun getImplLayoutId(): Int = R.layout.popup_avatar

    /**
     * The height is 60 percent of the value from h_2.o, truncated; for example, 2000 gives 1200.
     */
    override fun getPopupHeight(): Int = (h_2.o(context) * 0.6).toInt()

    override fun onCreate() {
        super.onCreate()
        val binding = PopupAvatarBinding.bind(getPopupImplView())


        binding.recyclerHeader.apply {
            setHoverGridLayout(5)
            applyDecoration {
                this.f(10)
                this.d = DividerOrientation.GRID
                this.b = true
                this.c = true
            }
            bindingAdapter {
                // Each item model is a String, the same value later sent as the headimg parameter.
                addType<String> {
                    R.layout.item_avatar
                }

                onClick(R.id.iv_header) {
                    val header =getModel<String>()
                    updateAvatar(header, onAvatarUpdated)
                }
            }
        }


        binding.refreshLayout.apply {
            onRefresh {
                b.g(this@AvatarPopup) {
                    val data = Get<AvatarBean>(Api.baseUrl + "/api/user/avatarimgs").await()
                    y(data)
                }

            }
            G()
        }

    }

    private fun updateAvatar(header:String,onAvatarUpdated: (String) -> Unit) {
        bubbleDialog.apply {
            // Taps outside or the back key cannot close the progress dialog while the request is
            // pending.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
        b.g(this)
        {
            val response = Post<Empty2Bean>(Api.baseUrl + "/api/Member/modifyheadimg") {
                param("headimg", header)
                converter = ResponseConverter()
            }.await()
            // This runs only after the post's await returns, so a request that ends in the catch
            // branch leaves the stored headimg unchanged.
            Api.setUserinfo(
                Api.getUserinfo2().apply {
                    this.headimg = header
                }
            )
            bubbleDialog.dismiss()
            ToastKt.b("头像更新完成")
            // The caller gets the new value before the popup dismisses itself.
            onAvatarUpdated(header)
            dismiss() // 关闭弹窗
        }.catch {
            // 异常处理
            bubbleDialog.dismiss()
            ToastKt.b("头像更新失败")
        }

    }
}
