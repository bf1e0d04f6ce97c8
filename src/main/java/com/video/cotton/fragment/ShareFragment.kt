/*
 * Shows an invite-and-share screen with four parts: a QR code for Api.shareUrl, a system share
 * chooser, the user's invite code with a copy button and a dialog for binding a parent code, and a
 * list of five reward-video slots. initView starts MainViewModel.loadShareConfig. The shareConfig
 * observer then fills in the unlock progress, the bind state and the code text. The copy and bind
 * handlers read shareConfig.value directly, so they see null until the first load arrives.
 * Reward-video state is split between Api fields (adLookCount, mgCurrentTime, mgTime) and the
 * local adReady flag plus a 20-step interval that gates the next video.
 */
package com.video.cotton.fragment

import viewmodel.getViewModel
import app.ads.AdLoader
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.core.engine.Engine
import com.core.engine.base.EngineLazyFragment
import com.drake.net.time.Interval
import com.drake.spannable.span.ColorSpan
import com.drake.tooltip.dialog.BubbleDialog
import com.drake.tooltip.toast
import com.video.cotton.bean.LookAdBean
import com.video.cotton.databinding.FragmentShareBinding
import com.video.cotton.model.Api
import com.video.cotton.ui.MainViewModel
import com.video.cotton.ui.bindParentCode
import com.ybioqcn.nkg.R
import app.compat.CompatUtils
import ext.clicks
import recycler.setData
import recycler.setHoverLinearLayout
import com.drake.brv.utils.setup
import app.registry.ImageLoader
import com.bumptech.glide.request.RequestOptions as ImageOptions
import qrcode.QrCodeEncoder
import text.M3U8LineParser.appendSpan
import text.M3U8LineParser.plus
import titlebar.TitleBarListener
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import app.ui2.getColorValue
import click.throttleClick
import java.util.Date

/**
 * The view model comes from getViewModel with this fragment as owner, so it is
 * created on first use, not at construction.
 */
class ShareFragment: EngineLazyFragment<FragmentShareBinding>(R.layout.fragment_share) {
    val mainViewModel by lazy {
        getViewModel(this,MainViewModel::class.java)
    }
    // Read from the fragment arguments under the property name, false when absent
    private val isShow by CompatUtils.wrapBlock {
        val name = it.name
        if (Parcelable::class.java.isAssignableFrom(Boolean::class.java)){
            arguments?.getParcelable<Parcelable>(name)as? Boolean?:false
        }else{
            arguments?.getSerializable(name)as? Boolean?:false
        }
    }

    private val quateRexController by lazy {
        AdLoader(lazyActivityRef)
    }
    private val progressBar by lazy {
        BubbleDialog(requireContext(), "加载中...")
    }
    /**
     * True lets a reward video load; a successful reward sets it false, and it becomes true again
     * only when the interval finishes.
     */
    private var adReady = true

    /**
     * Shown in the wait toast; it is 0 when no countdown is running.
     */
    private var countdownSeconds:Long = 0
    /**
     * Each tick sets countdownSeconds to 20 minus the tick value, so a tick value of 5 gives 15.
     */
    private val interval by lazy {
        Interval(20L)
    }
    override fun initView() {
        binding.setCodeVisible(false)
        mainViewModel.loadShareConfig()
        // Only when the argument is true is the title bar shown, and its left click finishes the
        // host activity.
        if (isShow == true){
            binding.titleBar.run {
                setStatusBarView(this, true)
                visibility= View.VISIBLE
                b(object : TitleBarListener {
                    override fun onLeftClick() {
                        activity?.finish()
                    }
                })
            }

        }else{
            binding.titleBar.visibility= View.GONE
        }
        val content = Api.shareUrl
        // The QR bitmap is built on each initView from the share URL with size 600, then loaded
        // with a 20 rounded-corner transform.
        val twoHatchBitmap = QrCodeEncoder.createBitmap(content, 600)
        binding.run {
            ImageLoader.with(requireActivity())
                .asBitmap()
                .load(twoHatchBitmap)
                .apply(ImageOptions.bitmapTransform(RoundedCornersTransform(20)))
                .into(ivCode)
            tvShare.throttleClick {
                val intent= Intent(Intent.ACTION_SEND)
                intent.type="text/plain"
                // The invite-code line is added only when Api.shareCode is non-empty.
                val content = if (Api.shareCode.isEmpty()){
                    "精彩尽在${resources.getString(R.string.app_name)}app，前往下载\n${Api.shareUrl}"
                }else{
                    "精彩尽在${resources.getString(R.string.app_name)}app，前往下载\n${Api.shareUrl}\n我的邀请码:${Api.shareCode}"
                }
                intent.putExtra(Intent.EXTRA_TEXT, content)
                val intent3= Intent.createChooser(intent, "软件分享")
                // The chooser is started from the application context Engine.engineApp, and
                // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                // non-activity context.
                intent3.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                Engine.engineApp.startActivity(intent3)
            }
            mainViewModel.shareConfig.observe(viewLifecycleOwner){
                // With user_share_count 2 and compulsory_share_count 5 the text reads the progress
                // label plus "(2/5)", with 2/5 in red; once the count reaches or passes the
                // requirement, the unlocked text is shown instead.
                tvInvite.text=if (it.user_share_count<it.compulsory_share_count){
                     appendSpan("解锁进度:(",StringBuilder().append(it.user_share_count).append("/")
                        .append(it.compulsory_share_count).toString(),
                         ColorSpan(getColorValue(R.color.red)))+")"
                } else{
                    appendSpan("解锁进度:", "已解锁",
                        ColorSpan(getColorValue(R.color.red)))
                }
                tvBind.text=if (it.parent_invite_code.isEmpty()) "填写邀请码" else "已绑定"
                tvCode.text="邀请码:${it.user_invite_code}"
            }
            tvCopyCode.clicks({ tvView ->
                val clipboardManager: ClipboardManager = requireActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                // Before the config has loaded, the value is null and an empty string is copied.
                val clipData = ClipData.newPlainText("label", mainViewModel.shareConfig.value?.user_invite_code.orEmpty())
                clipboardManager.setPrimaryClip(clipData)
                toast("邀请码已复制")
            })
            tvBind.clicks({ tvView ->
                if (mainViewModel.shareConfig.value?.parent_invite_code?.isNotEmpty() == true){
                    toast("您已绑定过邀请码!")
                }else{
                    ActionDialog()
                        .title("绑定父级邀请码")
                        .message("如果是线下拉新获取的邀请码,请在此输入")
                        .inputHint("请输入邀请码(仅限英文和数字)")
                        .inputBlackList("\\")
                        .showLoading {
                            mainViewModel.bindParentCode(it.inputText)
                        }.showWithData {
                            it.showLoading("加载中...")
                        }
                }

            })
            mainViewModel.bindCode.observe(viewLifecycleOwner){
                // A false result leaves the label unchanged.
                if (it){
                    tvBind.text="已绑定"
                }
            }
        }
        interval.subscribe {
            countdownSeconds = 20 - it
        }.finish {
            countdownSeconds = 0
            adReady=true
        }
        binding.run {
            recyclerAd.apply {
                setHoverLinearLayout(recyclerAd,15)
                setup {
                    addType<LookAdBean>(R.layout.look_ad_item)
                    onClick(R.id.tv_look_ad){
                        // While adReady is false, a click only shows the remaining seconds.
                        if (adReady){
                            quateRexController.loadRewardVideo(Api.reward, rewardFun = {
                                progressBar.dismiss()
                                if (it){
                                    // Only a successful reward blocks further videos and calls
                                    // interval.p(); every result dismisses progressBar.
                                    adReady=false
                                    interval.p()
                                    // The count stops at 5: going from 4 to 5 rebuilds the list,
                                    // shows the ad-free toast and stores the current time in
                                    // Api.mgTime, and later rewards add nothing.
                                    if (Api.adLookCount<5){
                                        Api.adLookCount+=1
                                        recyclerAd.setData(buildLookAdList())
                                        if (Api.adLookCount==5){
                                            toast("进入免广告时间")
                                            Api.mgTime=System.currentTimeMillis()
                                        }
                                    }
                                }
                            })
                        }else{
                            toast("请等待${countdownSeconds}秒后继续")
                        }
                    }
                }
            }
        }
    }

    private fun buildLookAdList():List<LookAdBean>{
        // Daily reset: if mgCurrentTime is not today, it becomes now and adLookCount returns to 0
        // before the list is built.
        if (Api.isNotToday(Date(Api.mgCurrentTime))){
            Api.mgCurrentTime=System.currentTimeMillis()
            Api.adLookCount=0
        }
        binding.setAdCount(Api.adLookCount)
        val list= mutableListOf<LookAdBean>()
        for (i in 0 until 5){
            // Slot i+1 is marked done when i < adLookCount, so a count of 2 marks slots 1 and 2
            // and leaves 3 to 5 open.
            list.add(LookAdBean(i+1,i<Api.adLookCount))
        }
        return list
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on every resume lets the daily reset and any new count show without
        // recreating the view.
        binding.recyclerAd.setData(buildLookAdList())
    }
}
