/*
 * Builds a drawer popup of danmaku settings: bindViews copies the current PlayerInitializer.Danmu
 * values into seek bars, labels and toggles, and onCreate then attaches listeners that write
 * changes back into the same shared settings object. After changing a setting, the toggles and
 * limit buttons ask the controller's danmuView or refreshDanmu to apply it at once. bindViews must
 * run before any listener is attached, because every step works through the binding it sets. The
 * reset button clears the stored settings and calls bindViews again to redraw the controls from
 * the cleared values.
 */
package com.core.video.weight

import androidx.databinding.DataBindingUtil
import android.annotation.SuppressLint
import android.content.Context
import app.barrage.BarrageEditorListener
import app.barrage.DanmuAreaSeekListener
import app.barrage.DanmuCountSeekListener
import app.barrage.DanmuOpacitySeekListener
import app.barrage.DanmuSizeSeekListener
import app.barrage.DanmuSpeedSeekListener
import com.core.video.R
import com.core.video.databinding.PopupBarrageBinding
import com.core.video.help.PlayerInitializer
import com.core.video.videocontroller.StandardVideoController
import com.drake.logcat.LogCat
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.lxj.xpopup.util.h_2
import controller.BarrageController
import click.throttleClick

@SuppressLint("ViewConstructor")
class BarragePopup(context: Context, val videoController: BarrageController?) : DrawerPopupView(context) {

    /**
     * Stays null until bindViews runs, so updateNumberLimitState does nothing if it is called
     * earlier.
     */
    private var binding: PopupBarrageBinding? = null

    fun bindViews() {
        // The double-bang throws if the popup's inflated view cannot be bound to
        // PopupBarrageBinding.
        binding = DataBindingUtil.bind<PopupBarrageBinding>(popupImplView)!!.apply {
            val danmuSize = PlayerInitializer.Danmu.danmuSize
            danmuSizeText.text = "${danmuSize}%"
            danmuSizeSeek.progress = danmuSize

            val speed = PlayerInitializer.Danmu.speed
            danmuSpeedText.text = "${speed}%"
            danmuSpeedSeek.progress = speed

            val opacity = PlayerInitializer.Danmu.opacity
            danmuAlphaSeek.progress = opacity
            danmuAlphaText.text = "${opacity}%"

            val danmuArea = PlayerInitializer.Danmu.danmuArea
            danmuStrokeText.text = "${danmuArea}%"
            danmuStrokeSeek.progress = danmuArea

            // The line count is stored unscaled and shown times ten, so a stored line of 3 appears
            // as "30%" with seek progress 30.
            val danmuCount = PlayerInitializer.Danmu.line * 10
            danmuLineText.text = "${danmuCount}%"
            danmuLineSeek.progress = danmuCount

            // A selected toggle means that range is shown, so each hide flag is inverted here.
            mobileDanmuCheck.isSelected = !PlayerInitializer.Danmu.isHideRangeL2r
            topDanmuCheck.isSelected = !PlayerInitializer.Danmu.isHideRangeTop
            bottomDanmuCheck.isSelected = !PlayerInitializer.Danmu.isHideRangeBottom

            // Set inside apply so that updateNumberLimitState, which reads the field, sees this
            // binding before the outer assignment finishes.
            binding = this
            updateNumberLimitState()
        }
    }

    // -1 means automatic limit, 0 means no limit, anything else is a fixed count
    fun updateNumberLimitState() {
        binding?.apply {
            when (PlayerInitializer.Danmu.limit) {
                -1 -> {
                    numberNoLimitText.isSelected = false
                    numberAutoLimitText.isSelected = true
                    numberInputLimitEdit.setText("")
                }
                0 -> {
                    numberNoLimitText.isSelected = true
                    numberAutoLimitText.isSelected = false
                    numberInputLimitEdit.setText("")
                }
                else -> {
                    numberNoLimitText.isSelected = false
                    numberAutoLimitText.isSelected = false
                    numberInputLimitEdit.setText(PlayerInitializer.Danmu.limit.toString())
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        bindViews()
        binding?.apply {
            danmuSizeSeek.setOnSeekBarChangeListener(DanmuSizeSeekListener(this, this@BarragePopup))
            danmuSpeedSeek.setOnSeekBarChangeListener(DanmuSpeedSeekListener(this, this@BarragePopup))
            danmuAlphaSeek.setOnSeekBarChangeListener(DanmuOpacitySeekListener(this, this@BarragePopup))
            danmuStrokeSeek.setOnSeekBarChangeListener(DanmuAreaSeekListener(this, this@BarragePopup))
            danmuLineSeek.setOnSeekBarChangeListener(DanmuCountSeekListener(this, this@BarragePopup))

            // state is the new hide flag: if L2r was shown (flag false), state becomes true, the
            // toggle turns unselected and the view hides that range.
            mobileDanmuCheck.throttleClick {
                val state = !PlayerInitializer.Danmu.isHideRangeL2r
                mobileDanmuCheck.isSelected = !state
                PlayerInitializer.Danmu.isHideRangeL2r = state
                // The controller must really be a StandardVideoController, or this cast throws; a
                // null controller only skips the live update, and the setting is still saved.
                videoController?.let {
                    (it as StandardVideoController).danmuView?.applyR2LVisibility()
                }
            }

            topDanmuCheck.throttleClick {
                val state = !PlayerInitializer.Danmu.isHideRangeTop
                topDanmuCheck.isSelected = !state
                PlayerInitializer.Danmu.isHideRangeTop = state
                videoController?.let {
                    (it as StandardVideoController).danmuView?.applyFixedTopVisibility()
                }
            }

            bottomDanmuCheck.throttleClick {
                val state = !PlayerInitializer.Danmu.isHideRangeBottom
                bottomDanmuCheck.isSelected = !state
                PlayerInitializer.Danmu.isHideRangeBottom = state
                videoController?.let {
                    (it as StandardVideoController).danmuView?.applyFixedBottomVisibility()
                }
            }

            // Focus moves off the edit box before the keyboard call, and updateNumberLimitState
            // then clears the typed number, since 0 ignores any fixed count.
            numberNoLimitText.throttleClick {
                numberLimitLayout.requestFocus()
                KeyboardUtils.b(numberInputLimitEdit)
                PlayerInitializer.Danmu.limit = 0
                updateNumberLimitState()
                videoController?.let {
                    (it as StandardVideoController).refreshDanmu()
                }
            }

            numberAutoLimitText.throttleClick {
                numberLimitLayout.requestFocus()
                KeyboardUtils.b(numberInputLimitEdit)
                // Same steps as the no-limit button, but -1 stores the automatic mode.
                PlayerInitializer.Danmu.limit = -1
                updateNumberLimitState()
                videoController?.let {
                    (it as StandardVideoController).refreshDanmu()
                }
            }

            // A fixed count typed here is handled by BarrageEditorListener, which is given the
            // binding and this popup.
            numberInputLimitEdit.setOnEditorActionListener(BarrageEditorListener(this, this@BarragePopup))

            keywordBlockText.throttleClick {
                LogCat.c("屏蔽关键字")
            }

            // Only the stored settings and the controls are reset here, and no danmuView method or
            // refreshDanmu call is made.
            tvResetDm.throttleClick {
                PlayerInitializer.Danmu.clearDanmu()
                bindViews()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_barrage
    }

    override fun getPopupWidth(): Int {
        // Width is sixty percent of the value h_2.p returns for this context, truncated to an
        // integer.
        return (h_2.p(context) * 0.6).toInt()
    }
}
