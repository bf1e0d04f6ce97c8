/*
 * Shows a bottom popup that lists cast devices in a flexbox grid and lets the user pick one as the
 * casting target. onCreate binds the layout, sets up the adapter and loads devices from
 * ClingManager; setDeviceList can replace the list later. Both paths copy the list into the
 * ClingDeviceList singleton. The chosen device lives in HttpServerService.device, which every row
 * reads at bind time to mark itself selected.
 */
package com.core.video.weight

import androidx.databinding.DataBindingUtil
import android.annotation.SuppressLint
import android.content.Context
import click.throttleClick
import com.core.video.R
import com.core.video.databinding.ItemCastBinding
import com.core.video.databinding.PopupCastBinding
import com.core.video.upnp.entity.ClingDevice
import com.core.video.upnp.entity.ClingDeviceList
import com.core.video.upnp.service.HttpServerService
import com.core.video.upnp.service.manager.ClingManager
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

@SuppressLint("ViewConstructor")
class CastPopup(context: Context) : BottomPopupView(context) {
    
    companion object {
        
        const val defaultIndex = 0
    }
    
    
    /**
     * Stays null until onCreate runs, so the safe calls in onShow and setDeviceList do nothing
     * before then.
     */
    private var binding: PopupCastBinding? = null
    
    override fun onCreate() {
        super.onCreate()
        // The !! throws if the popup view cannot be bound to PopupCastBinding.
        binding = DataBindingUtil.bind<PopupCastBinding>(getPopupImplView())!!.also {
            it.castRecycler.layoutManager = FlexboxLayoutManager(context)
            it.castRecycler.divider {
                f(10)
                orientation = DividerOrientation.GRID
                b = true
                c = true
            }
            val adapter = it.castRecycler.setup {
                addType<ClingDevice>(R.layout.item_cast)
                onBind {
                    val itemBind = getBinding<ItemCastBinding>()
                    val device = getModel<ClingDevice>()
                    itemBind.deviceNameView.text = device.device.details.friendlyName
                    val selectDevice: ClingDevice? = HttpServerService.device
                    if (selectDevice != null) {
                        // Matching is by friendly name, so any two devices sharing a name are both
                        // highlighted.
                        itemBind.deviceNameView.isSelected = device.device.details.friendlyName == selectDevice.device.details.friendlyName
                    }
                    
                }
                onClick(R.id.tv_key) {
                    // The tapped device becomes the casting target; rebinding shows the highlight.
                    HttpServerService.device = this@setup.getModel<ClingDevice>(layoutPosition)
                    this@setup.models = this@setup.models
                    dismiss()
                }
            }
            
            val devices: MutableList<ClingDevice> = ArrayList()
            // When ClingManager has no device list, the grid starts empty and the singleton is
            // left as it was.
            val dmrDevices = ClingManager.getInstance().dmrDevices
            if (dmrDevices != null) {
                ClingDeviceList.getInstance().setClingDeviceList(dmrDevices)
                devices.addAll(dmrDevices)
            }
            adapter.models = devices
            it.closeImage.throttleClick { dismiss() }
        }
        
    }
    
    override fun onShow() {
        super.onShow()
        // Reassigning the same models forces a rebind, so the highlight matches a
        // HttpServerService.device chosen since the popup was last shown.
        binding?.castRecycler?.let { it.models = it.bindingAdapter.models }
    }
    
    override fun getImplLayoutId(): Int {
        return R.layout.popup_cast
    }
    
    override fun getMaxHeight(): Int {
        return (XPopupUtils.o(context) * 0.7).toInt()
    }
    
    
    /**
     * Called before onCreate, only the singleton is updated; onCreate then shows ClingManager's
     * list instead of this one.
     */
    fun setDeviceList(list: List<ClingDevice>) {
        ClingDeviceList.getInstance().setClingDeviceList(list)
        binding?.castRecycler?.models = list
    }
}
