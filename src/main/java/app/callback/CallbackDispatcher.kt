/*
 * CallbackDispatcher is one object that serves five callback interfaces. Each interface method
 * casts the shared target to the type it needs. Only invoke() consults kind; the other four
 * methods ignore it.
 */
package app.callback

import android.content.Context
import android.content.Intent
import android.view.Surface
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.compat.ListenerQueue
import intents.IntentExtras
import app.navigation.NavigationListener
import app.player.PlaybackSnapshot
import com.bytedance.sdk.djx.net.k3.Call
import com.bytedance.sdk.djx.net.k3.Request
import com.bytedance.sdk.djx.net.k3.sse.EventSource
import com.bytedance.sdk.djx.net.k3.sse.EventSourceListener
import com.bytedance.sdk.djx.net.k3.sse.EventSources
import com.google.android.exoplayer2.v_2
import com.ss.texturerender.VideoSurface
import com.ss.ttvideoengine.TTVideoEngineImpl
import com.video.cotton.bean.NGBean
import com.video.cotton.fragment.NovelFragment
import com.video.cotton.ui.novel.search.SearchBookActivity
import com.youth.banner.listener.OnBannerListener

// Shared callback object; [kind] selects the branch taken for listener events.
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : CallbackToFutureAdapter.Resolver<Void?>, EventSource.Factory, ListenerQueue.NavCallback<Any?>,
    VideoSurface.OnSetSurfaceListener, OnBannerListener<Any?> {
    /**
     * The data argument is unused, and position indexes banners directly, so an out-of-range
     * position throws.
     */
    override fun OnBannerClick(data: Any?, position: Int) {
        val target = target as NovelFragment
        val item = target.banners[position] as NGBean.Banner
        // Banners that carry an ad produce no action.
        if (item.ad == null) {
            // The banner title is passed under the key "mQuery".
            val extras = arrayOf<Pair<String, Any?>>("mQuery" to item.title)
            val context: Context? = target.context
            // Without a context a bare Intent is built, and startActivity is still called with it.
            val intent = if (context != null) {
                Intent(context, SearchBookActivity::class.java).also {
                    if (extras.isNotEmpty()) {
                        IntentExtras.putAll(it, *extras)
                    }
                }
            } else {
                Intent()
            }
            target.startActivity(intent)
        }
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            // Kind 2 hands the listener the current value of target.selection.
            2 -> {
                val target = target as PlaybackSnapshot
                (listener as v_2.b).D0(target.selection.value)
            }
            else -> (listener as NavigationListener).onNavigate()
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void?>): Any? {
        // The completer is passed along with target, and whatever the helper returns becomes this
        // resolver's result.
        return Camera2CameraControl.e(target as Camera2CameraControl?, completer)
    }

    override fun newEventSource(request: Request, listener: EventSourceListener): EventSource {
        // target serves as the Call.Factory that the created event source uses.
        return EventSources.a(target as Call.Factory?, request, listener)
    }

    override fun onSetSurface(renderSurface: VideoSurface?, surface: Surface?): Int {
        // The surface pair and target go to the helper, whose Int result is returned unchanged.
        return TTVideoEngineImpl.k(target as TTVideoEngineImpl?, renderSurface, surface)
    }
}
