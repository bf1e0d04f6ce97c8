/*
 * Starts the DLNA DeviceManager, opens a DLNAPopup and drives its list through the UPnP registry.
 * Adding a RemoteDevice shows one row with the device's name, and clicking that row calls the pick
 * callback and sets popup.device. Removing the device empties the list again. Registry changes
 * reach the list through the main looper, so each one is followed by idling it. DeviceManager.stop
 * runs in finally so the service does not outlive the test.
 */
package com.core.video.weight

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.core.video.R
import dlna.DeviceManager
import org.fourthline.cling.model.meta.DeviceDetails
import org.fourthline.cling.model.meta.RemoteDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DLNAPopupTest {

    @Test
    fun listsTheRenderersTheRegistryFinds() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        DeviceManager.start()
        try {
            var picked = 0
            // picked counts the calls to the pick callback. One click should make it exactly 1.
            val popup = DLNAPopup(activity) { picked++ }
            popup.show()
            shadowOf(Looper.getMainLooper()).idle()
            val list = popup.popupImplView.findViewById<RecyclerView>(R.id.recycler_cast)!!
            // No renderer on the network: the popup opens with an empty list.
            assertEquals(0, list.adapter!!.itemCount)

            // A renderer entering the registry is listed by name and can be picked; leaving removes it.
            val tv = RemoteDevice("uuid:tv-1", DeviceDetails("Living room TV"))
            DeviceManager.upnpService!!.registry.addDevice(tv)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, list.adapter!!.itemCount)
            // The RecyclerView has to be measured and laid out before it creates view holders;
            // without this, findViewHolderForAdapterPosition finds nothing.
            list.measure(0, 0)
            list.layout(0, 0, 1000, 1000)
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
            assertEquals("Living room TV", row.text.toString())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            row.performClick()
            assertEquals(1, picked)
            // The popup keeps the very instance that was added to the registry, not a copy.
            assertSame(tv, popup.device)

            DeviceManager.upnpService!!.registry.removeDevice(tv)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0, list.adapter!!.itemCount)
        } finally {
            DeviceManager.stop()
        }
    }
}
