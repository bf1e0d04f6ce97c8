/*
 * Shows a bottom sheet that lists cast targets found by DeviceManager and lets the user pick one.
 * onCreate first fills the list from the service registry. It then registers a listener that keeps
 * the shared devices list and the grid in step as devices come and go, and onDestroy unregisters
 * that listener. A tap stores the chosen entry in device, calls onSelected and closes the sheet.
 */
package com.core.video.weight

import androidx.databinding.DataBindingUtil
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.core.video.R
import com.core.video.databinding.PopupCastBinding
import com.core.video.databinding.TpDeviceItemBinding
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.h_2
import app.device.DeviceListener
import dlna.DeviceManager
import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.model.meta.RemoteDevice
import click.throttleClick

@SuppressLint("ViewConstructor")
class DLNAPopup(context: Context, private val onSelected: () -> Unit) : BottomPopupView(context) {

    /**
     * Kept so onShow can push the list again; it stays null until onCreate ends, so the safe calls
     * in onShow do nothing before that.
     */
    private var binding: PopupCastBinding? = null
    /**
     * Backing list for the grid, changed only through the listener callbacks; the contains checks
     * keep each device in it at most once, by equality.
     */
    private val devices = ArrayList<Device<*, *, *>>()
    /**
     * The chosen target, which the owner reads inside onSelected; rows whose friendly name equals
     * its name are drawn as selected. It is null until a tap, and becomes null after a tap whose
     * name matches nothing in devices.
     */
    var device: Device<*, *, *>? = null
    private var deviceListener: DeviceListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_cast
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<PopupCastBinding>(popupImplView)!!
        binding.refreshView.visibility = View.VISIBLE
        binding.castRecycler.layoutManager = FlexboxLayoutManager(context)
        binding.castRecycler.divider {
            f(10)
            orientation = DividerOrientation.GRID
            b = true
            c = true
        }
        binding.castRecycler.setup {
            addType<RemoteDevice>(R.layout.tp_device_item)
            onBind {
                val binding = getBinding<TpDeviceItemBinding>()
                binding.itemText.text = getModel<RemoteDevice>().details.friendlyName
                device?.let { de ->
                    binding.itemText.isSelected =
                        de.details.friendlyName == getModel<RemoteDevice>().details.friendlyName
                }
            }
            R.id.tv_key.onClick {
                // Finds the tapped model again in devices by friendly name, so device holds the
                // instance the listener stored; if two devices share a name, the first one wins.
                val de = this@setup.getModel<RemoteDevice>(modelPosition)
                device = devices.firstOrNull { d ->
                    d.details.friendlyName == de.details.friendlyName
                }
                // onSelected runs before dismiss, so the callback can already read the new device.
                onSelected()
                // re-assigning the models refreshes the selected state of every item
                this@setup.models = this@setup.models
                dismiss()
            }
        }

        binding.closeImage.throttleClick {
            dismiss()
        }
        binding.refreshView.throttleClick {
            DeviceManager.refreshDevices()
        }
        // Both callbacks push the list again even when nothing changed, so the grid matches
        // devices after every event.
        val listener = object : DeviceListener {
            override fun onDeviceAdded(device: Device<*, *, *>) {
                if (!devices.contains(device)) {
                    devices.add(device)
                }
                binding.castRecycler.models = devices
            }

            override fun onDeviceRemoved(device: Device<*, *, *>) {
                if (devices.contains(device)) {
                    devices.remove(device)
                }
                binding.castRecycler.models = devices
            }
        }
        // Devices found before this popup opened go through the same listener so they show at
        // once; if upnpService is null, the grid starts empty until callbacks arrive.
        DeviceManager.upnpService?.let { service ->
            service.registry.devices?.forEach {
                listener.onDeviceAdded(it)
            }
        }
        // Registered after seeding; the same instance is saved in deviceListener so that onDestroy
        // can remove exactly this one.
        if (!DeviceManager.listeners.contains(listener)) {
            DeviceManager.listeners.add(listener)
        }
        deviceListener = listener
        this.binding = binding
    }

    override fun onShow() {
        super.onShow()
        if (devices.isNotEmpty()) {
            binding?.castRecycler?.models = devices
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this removal, DeviceManager would keep the listener and the binding it captured
        // after the popup is destroyed.
        deviceListener?.let { DeviceManager.listeners.remove(it) }
        deviceListener = null
    }

    override fun getMaxHeight(): Int {
        // Height is capped at 0.7 of the value h_2.o returns for this context.
        return (h_2.o(context) * 0.7).toInt()
    }
}
