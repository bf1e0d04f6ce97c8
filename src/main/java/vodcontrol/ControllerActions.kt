package vodcontrol

import android.view.View
import com.bumptech.glide.Glide
import com.core.video.videocontroller.StandardVideoController
import com.drake.tooltip.ToastKt
import java.io.File

// Click and result handlers of the standard controller's own views; the int is the caller's tag
// and changes nothing.

/** The change-source text: the screen offers its sources. */
class ChangeSourceClickListener(private val controller: StandardVideoController, private val tag: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        controller.vodControlListeners.forEach { it.onChangeSource() }
    }
}

/** "Don't show again" on the change-source tip hides it. */
class NoTipClickListener(private val controller: StandardVideoController, private val tag: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        controller.changeSourceLayout.visibility = View.GONE
    }
}

/** The fullscreen button enters fullscreen, or leaves it when already there. */
class FullscreenClickListener(private val controller: StandardVideoController, private val tag: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val wrapper = controller.controlWrapper ?: return
        if (wrapper.isFullScreen) wrapper.exitFullScreen() else wrapper.enterFullScreen(null)
    }
}

/** The "watch an ad" button: the screen decides what follows. */
class LookAdClickListener(private val controller: StandardVideoController, private val tag: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        controller.vodControlListeners.forEach { it.onLookAd() }
    }
}

/** Hides the GIF text and the share bar once their message has been read. */
class GifTextRunnable(private val controller: StandardVideoController, private val tag: Int) : Runnable {
    override fun run() {
        controller.gifTextView?.text = ""
        controller.shareLayout?.visibility = View.GONE
    }
}

/**
 * Result of building a GIF from the captured frames: 0 started, 1 done with the file (shown in
 * the share bar), 2 failed.
 */
class GifResultCallback(private val controller: StandardVideoController) : (Int, File?) -> Unit {
    override fun invoke(code: Int, file: File?) {
        when (code) {
            0 -> controller.gifTextView?.text = "正在生成GIF..."
            1 -> {
                controller.gifTextView?.text = "GIF已保存"
                if (file != null) Glide.with(controller.shareView).load(file).into(controller.shareView)
                controller.shareLayout.visibility = View.VISIBLE
            }
            else -> {
                ToastKt.b("GIF生成失败")
                StandardVideoController.postDelayedAction(controller, 1000)
            }
        }
    }
}
