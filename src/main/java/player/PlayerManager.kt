package player

import com.core.video.videoplayer.player.BaseVideoView
import java.lang.ref.WeakReference

/**
 * The video views that are playing or may play, so a screen can stop and release them all before
 * playback moves to another screen. A view is held weakly and leaves once released.
 */
class PlayerManager private constructor() {

    private val views = ArrayList<WeakReference<BaseVideoView<*>>>()

    fun add(view: BaseVideoView<*>) {
        views.removeAll { it.get() == null || it.get() === view }
        views.add(WeakReference(view))
    }

    fun remove(view: BaseVideoView<*>) {
        views.removeAll { it.get() == null || it.get() === view }
    }

    private fun each(block: (BaseVideoView<*>) -> Unit) = views.mapNotNull { it.get() }.forEach(block)

    fun pause() = each { it.pause() }

    fun stop() = pause()

    fun stopAll() = pause()

    fun pauseAll() = pause()

    fun release() {
        each { it.release() }
        views.clear()
    }

    fun releaseAll() = release()

    fun releaseMedia() = release()

    fun reset() = release()

    fun clear() = views.clear()

    companion object {
        private val INSTANCE = PlayerManager()

        @JvmStatic
        fun instance(): PlayerManager = INSTANCE

        @JvmStatic
        fun getInstance(): PlayerManager = INSTANCE
    }
}
