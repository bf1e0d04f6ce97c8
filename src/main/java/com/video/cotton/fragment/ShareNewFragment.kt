/*
 * Runs a share screen. initView shows a loading dialog that cannot be cancelled and starts the
 * share configuration load; the observer in initData fills the screen and closes that dialog. The
 * title bar appears only when the isShow argument is true. Tapping share fetches a poster and
 * opens it in SharePopup, or opens the login screen when no token is stored. onResume loads a QR
 * code image whenever a token exists.
 */
package com.video.cotton.fragment

import viewmodel.getViewModel
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.registry.ImageLoader
import click.throttleClick
import com.core.engine.base.EngineLazyFragment
import com.core.engine.weight.SharePopup
import com.cotton.app.R
import com.drake.logcat.LogCat
import com.drake.net.Get
import com.drake.net.utils.f
import com.drake.net.utils.scopeDialog
import com.drake.tooltip.dialog.BubbleDialog
import com.video.cotton.bean.ShareData
import com.video.cotton.bean.ShareVideoData
import com.video.cotton.databinding.FragmentNewShareBinding
import com.video.cotton.model.Api
import com.video.cotton.ui.LoginActivity
import com.video.cotton.ui.MainViewModel
import com.video.cotton.utils.setupEmailBindingListener
import app.util3.ResponseConverter
import com.bumptech.glide.request.RequestOptions as ImageOptions
import com.lxj.xpopup.core.PopupInfo as PopupOptions
import titlebar.TitleBarListener
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform

class ShareNewFragment: EngineLazyFragment<FragmentNewShareBinding>(R.layout.fragment_new_share) {
    // Taken from the fragment arguments, false when not passed
    val isShow: Boolean by lazy {
        arguments?.getSerializable("isShow") as? Boolean ?: false
    }

    private val mainViewModel by lazy { getViewModel(this, MainViewModel::class.java) as MainViewModel }
    /**
     * Shared by initView, the share request and the welfare observer; built on first use because
     * requireContext needs an attached fragment.
     */
    private val bubbleDialog by lazy { BubbleDialog(requireContext(),"加载中...") }

    override fun initView() {
        val vb = binding

        bubbleDialog.setCancelable(false)
        bubbleDialog.setCanceledOnTouchOutside(false)
        // Stays open until welfareDataLazy emits in initData, because back presses and outside
        // touches cannot close it.
        bubbleDialog.show()

        // The result arrives through mainViewModel.welfareDataLazy, observed in initData.
        mainViewModel.loadShareConfig()

        if (isShow) {
            applyTitleBar(vb.titleBar)
            vb.titleBar.visibility = View.VISIBLE
            vb.titleBar.b(object :TitleBarListener{
                override fun onBackClick() {
                    activity?.finish()
                }

            })
        } else {
            vb.titleBar.visibility = View.GONE
        }

        vb.tvShare.throttleClick {
            // An empty token counts as logged out, so the poster request is skipped and the login
            // screen opens instead.
            if (Api.getToken().isEmpty()) {
                // Falls back to an empty Intent when the fragment has no context.
                val intent = this@ShareNewFragment.context?.let { Intent(it, LoginActivity::class.java) } ?: Intent()
                startActivity(intent)
                return@throttleClick
            }

            // The poster request runs with bubbleDialog as its loading dialog.
            scopeDialog(bubbleDialog) {
                val result = Get<ShareVideoData>(Api.getHost() + "/memberrecommend/api/memberrecommend/poster") {
                    converter = ResponseConverter()
                }.await()

                val viewOptions: PopupOptions = PopupOptions()
                // The popup receives only the poster path from the response.
                val popup = SharePopup(requireActivity(), result.path)
                popup.popupInfo = viewOptions
                popup.show()

            }.catch {
                // A failed request is logged and reported to the user, and no popup is shown.
                LogCat.c(it.message.toString())
                Toast.makeText(requireContext(), it.message ?: "分享失败", Toast.LENGTH_SHORT).show()
            }
        }

        vb.tvLogin.throttleClick {
            val intent = this@ShareNewFragment.context?.let { Intent(it, LoginActivity::class.java) } ?: Intent()
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()

        val vb = binding
        // Checked on every resume, so returning from LoginActivity with a token hides the login
        // button and loads the QR code.
        if (Api.getToken().isNotEmpty()) {
            vb.tvLogin.visibility = View.GONE
            f {
                val result = Get<ShareData>(Api.getHost() + "/memberrecommend/api/memberrecommend/Qrcode") {
                    converter = ResponseConverter()
                }.await()

                // The QR image is drawn with a corner radius of 20 pixels.
                ImageLoader.with(requireActivity()).load(result.path).apply(ImageOptions.bitmapTransform (
                    RoundedCornersTransform(20))
                    ).into(vb.ivCode)
            }
        } else {
            vb.tvLogin.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        setupEmailBindingListener()
        // The observer is tied to this fragment's lifecycle.
        mainViewModel.welfareDataLazy.observe(this) {
            val vb = binding
            val r = with(it) {
                // Copies the memberrecommend entry with site_info.point_name put in, because
                // point_name lives on site_info.
                activities_list.memberrecommend.copy(point_name = site_info.point_name )
            }
            with(vb) {
                titleBar.d(r.title)
                setMemberRecommend(r)
            }
            // Closes the loading dialog opened in initView once data has been applied.
            bubbleDialog.dismiss()
        }
    }
}
