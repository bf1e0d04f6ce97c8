/*
 * Runs one of several unrelated actions on the single argument b, chosen by the tag a, so each
 * instance must be built with a value of b that matches its tag's cast.
 */
package androidx.camera.core.imagecapture

import com.core.video.videoplayer.player.VideoView
import com.drake.brv.BindingAdapter
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager

import player.PlayerSession

import io.objectbox.BoxStore

class k_2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {

    override fun run() {
        when (a) {
            0 -> (b as TakePictureManager).issueNextRequest()
            1 -> with(b as VideoView) {
                pause()
            }
            2 -> with(b as BindingAdapter) {
                rv?.invalidateItemDecorations()
            }
            // Runs at most once per object because d is set after the first pass; it hands b to c
            // only when c exists, then drops itself from its owner's n collection.
            3 -> with(b as DefaultDrmSessionManager.d_2) {
                if (d) return@with
                c?.b(b)
                `this$0`.n.remove(this)
                d = true
            }
            4 -> with(b as PlayerSession) { isPlaying = true }
            // A null b makes this case do nothing.
            5 -> (b as Runnable?)?.run()
            else -> BoxStore.c(b as String?)
        }
    }
}
