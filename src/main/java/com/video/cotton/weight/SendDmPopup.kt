/*
 * A bottom popup for choosing a danmu's size, position and color and then sending its text. Each
 * choice is a RecyclerView list whose checked state is copied into the item's `select` flag.
 * Picking a position or a color writes the value into the shared `PlayerInitializer.Danmu`, and
 * the position and color lists also take their first checked item from it. The send button builds
 * a `SendDanmuBean` from the typed text, the constructor's `time` and `playerId`, and the current
 * `Danmu` color and type, then passes it to the view model. Keyboard height changes show or hide
 * the bottom panel, and the selector icon opens or closes the keyboard based on that panel.
 */
package com.video.cotton.weight

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.core.video.bean.SendDanmuBean
import com.core.video.help.PlayerInitializer
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.tooltip.toast
import com.google.gson.Gson
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.video.cotton.bean.DmColorItem
import com.video.cotton.bean.DmColors
import com.video.cotton.bean.DmCommentData
import com.video.cotton.databinding.DmColorItemBinding
import com.video.cotton.databinding.PopupSendDmBinding
import com.video.cotton.ui.SendDanMuViewModel
import com.ybioqcn.nkg.R
import app.ui2.getColorValue
import app.ui2.readAssetText
import click.throttleClick

@SuppressLint("ViewConstructor")
class SendDmPopup(
    context: Context,
    private val playerId: String,
    private val time: Double,
    private val danMuViewModel: SendDanMuViewModel
) : BottomPopupView(context) {

    /**
     * Set only at the end of onCreate, so onKeyboardHeightChange does nothing until then, because
     * it reads this through `?.`.
     */
    private var binding:PopupSendDmBinding ?= null
    private val sizeItems = arrayListOf<DmCommentData>()
    private val posItems = arrayListOf<DmCommentData>()

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate() {
        super.onCreate()
        val binding = PopupSendDmBinding.bind(popupImplView)
        //大小
        sizeItems.add(DmCommentData(R.mipmap.iv_dm_big))
        sizeItems.add(DmCommentData(R.mipmap.iv_dm_small))
        val recyclerSize = binding.recyclerSize
        recyclerSize.linear(RecyclerView.HORIZONTAL)
        recyclerSize.setup {
            addType<DmCommentData>(R.layout.dm_comment_item)
            // Keeps each model's `select` flag in step with the adapter's checked state and
            // rebinds that item so the highlight changes.
            onChecked { index, isChecked, _ ->
                val model = getModel<DmCommentData>(index)
                model.select = isChecked
                model.notifyChange()
            }
            onClick(R.id.iv_size){
                val item = getModel<DmCommentData>()
                // A tap on an item that is already selected does nothing.
                if (!item.select){
                    PlayerInitializer.Danmu.type
                    setChecked(modelPosition,true)
                }
            }
        }.models = sizeItems
        // The models are refreshed before `setChecked`, so the item at the index exists when it is
        // checked. Size always starts at index 0.
        recyclerSize.bindingAdapter.let {
            it.notifyDataSetChanged()
            it.setChecked(0,true)
        }

        //位置
        posItems.add(DmCommentData(R.mipmap.bbw,"1"))
        posItems.add(DmCommentData(R.mipmap.bbb,"5"))
        posItems.add(DmCommentData(R.mipmap.bb9,"4"))
        val recyclerPos = binding.recyclerPos
        recyclerPos.linear(RecyclerView.HORIZONTAL)
        recyclerPos.setup {
            addType<DmCommentData>(R.layout.dm_comment_item)
            onChecked { index, isChecked, _ ->
                val model = getModel<DmCommentData>(index)
                model.select = isChecked
                model.notifyChange()
            }
            onClick(R.id.iv_size){
                val item = getModel<DmCommentData>()
                if (!item.select){
                    PlayerInitializer.Danmu.type = item.type
                    setChecked(modelPosition,true)
                }
            }
        }.models = posItems
        recyclerPos.bindingAdapter.let {
            it.notifyDataSetChanged()
            // The starting choice matches the stored `Danmu.type`. If nothing matches,
            // `indexOfFirst` returns -1 and the first item is checked, but the stored type is left
            // as it was.
            val index = posItems.indexOfFirst { item -> item.type == PlayerInitializer.Danmu.type }
            it.setChecked(if (index < 0) 0 else index,true)
        }

        //颜色
        val json = "dc.json".readAssetText()
        // The parsed object is used directly as the adapter's models and searched with
        // `indexOfFirst`, so `DmColors` is a list of `DmColorItem`.
        val list = Gson().fromJson(json, DmColors::class.java)
        binding.recyclerColor.apply {
            // Portrait shows the swatches in a five-column grid. Any other orientation shows one
            // horizontal row.
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
                grid(5)
            }else{
                linear(RecyclerView.HORIZONTAL)
            }
            setup {
                addType<DmColorItem>(R.layout.dm_color_item)
                onChecked { index, isChecked, _ ->
                    val model = getModel<DmColorItem>(index)
                    model.select = isChecked
                    model.notifyChange()
                }
                onBind {
                    val item = getModel<DmColorItem>()
                    getBinding<DmColorItemBinding>().apply {
                        // A swatch whose color is exactly "#FFFFFF" gets a #333333 outline, while
                        // every other color outlines in its own color. `Color.parseColor` throws
                        // `IllegalArgumentException` on a color string it can't parse.
                        dmFrame.shapeDrawableBuilder
                            .setStrokeColor(item.dm_color.let { c ->
                                if (c == "#FFFFFF") Color.parseColor("#333333")
                                else Color.parseColor(c)
                            })
                            .intoBackground()
                        dmImage.shapeDrawableBuilder
                            .setSolidColor(Color.parseColor(item.dm_color))
                            .intoBackground()
                    }
                }
                onClick(R.id.shape_dm){
                    val item = getModel<DmColorItem>()
                    if (!item.select){
                       // Only the color string is stored here. It is read again when the bean is
                       // built on send.
                       PlayerInitializer.Danmu.color = item.dm_color
                        setChecked(modelPosition,true)
                    }
                }
            }.models = list
            bindingAdapter.let {
                it.notifyDataSetChanged()
                val index = list.indexOfFirst { item ->
                    item.dm_color == PlayerInitializer.Danmu.color
                }
                // Same fallback as the position list: no matching stored color means index 0 is
                // checked and `Danmu.color` is left unchanged.
                it.setChecked(if (index < 0) 0 else index,true)
            }
        }

        binding.ivDmSel.throttleClick {
            binding.llBottom.also {
                // A visible panel means the keyboard is closed, so the tap opens it. Otherwise the
                // tap closes it. onKeyboardHeightChange then flips the panel.
                if (it.visibility == View.VISIBLE) KeyboardUtils.showSoftInput(binding.etDm) else KeyboardUtils.hideSoftInput(binding.etDm)
            }
        }

        binding.ivSend.throttleClick {
            // A null editor text becomes "". The text isn't trimmed, so text made only of spaces
            // still counts as not empty and is sent.
            val text = binding.etDm.text?.toString() ?: ""
            if (text.isNotEmpty()){
                // Color and type are read from `PlayerInitializer.Danmu` at send time, so they
                // reflect the latest position and color taps.
                SendDanmuBean().apply {
                    this.time = this@SendDmPopup.time
                    player = this@SendDmPopup.playerId
                    this.text = text
                    color = PlayerInitializer.Danmu.color
                    type = PlayerInitializer.Danmu.type
                }.also { sdb ->
                    danMuViewModel.sendDanMu(sdb)
                    // The popup closes right after the bean is handed to the view model, without
                    // waiting for any result.
                    dismiss()
                }
            }else{
                // Empty input shows a toast asking for danmu content and keeps the popup open.
                toast("请输入弹幕内容")
            }
        }
        this.binding = binding
    }

    override fun onKeyboardHeightChange(height: Int) {
        super.onKeyboardHeightChange(height)
        binding?.apply {
            // A height above 0 is treated as the keyboard being open. The option panel is hidden
            // and the selector icon is tinted black, and at 0 the panel comes back with the theme
            // tint.
            if (height > 0){
                llBottom.visibility = View.GONE
                ivDmSel.setColorFilter(getColorValue(R.color.black))
            }else{
                llBottom.visibility = View.VISIBLE
                ivDmSel.setColorFilter(getColorValue(R.color.color_theme))
            }
        }
    }

    /**
     * This layout is what `popupImplView` holds when onCreate binds it to `PopupSendDmBinding`.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_send_dm
    }

}
