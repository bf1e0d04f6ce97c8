/*
 * Plays a one-second silent WAV file through VideoView with the exo player type and records each
 * play state that a controller component receives. The file is built by hand. The controller is
 * wired as PlayActivity does it, with a VodControlView and a recording ControlLayer, and the
 * Robolectric main looper is then advanced until playback completes. The test checks the
 * played-URL callback, the exact order of four states, and the duration read when playing began.
 */
package com.core.video.videoplayer.player

import android.os.Looper
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import com.core.video.bean.SniffBean
import com.core.video.videocontroller.StandardVideoController
import com.core.video.videocontroller.component.VodControlView
import controller.ControlLayer
import controller.PlayerControl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoViewTest {
    @Test
    fun preparesLocalFileThroughExoAndReportsStatesToController() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // one second of 8 kHz mono 16-bit PCM silence as a WAV file
        val pcm = 16000
        // This is a 44-byte RIFF header: a size of 36 plus the data, a 16-byte fmt chunk (format
        // 1, 1 channel, 8000 Hz, 16000 bytes/s, block align 2, 16 bits), then the data chunk's
        // size. The buffer is allocated zeroed, so the samples are silence.
        val wav = ByteBuffer.allocate(44 + pcm).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + pcm).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(pcm).array()
        val file = File(activity.filesDir, "tone.wav").apply { writeBytes(wav) }

        // set up as PlayActivity does: the controller with its components on the video view
        val videoView = VideoView(activity)
        val states = mutableListOf<Int>()
        // The duration is captured when STATE_PLAYING arrives, so it shows what the view reports
        // once playback has begun.
        var durationWhenPlaying = 0L
        val controller = StandardVideoController(activity)
        // This layer only records play states. Its other callbacks do nothing, and it returns no
        // view.
        controller.addControlComponent(VodControlView(activity), object : ControlLayer {
            override fun attach(controlWrapper: PlayerControl) {}
            override fun getView(): View? = null
            override fun onVisibilityChanged(visible: Boolean, anim: Animation?) {}
            override fun onPlayStateChanged(playState: Int) {
                states += playState
                if (playState == BaseVideoView.STATE_PLAYING) durationWhenPlaying = videoView.duration
            }
            override fun onPlayerStateChanged(playerState: Int) {}
            override fun setProgress(totalDuration: Int, currentPosition: Int) {}
            override fun onLockStateChanged(isLocked: Boolean) {}
        })
        activity.setContentView(videoView)
        videoView.setVideoController(controller)

        var played: String? = null
        // The callback receives the URL that was played and stores it for the check below.
        videoView.startPlay(SniffBean(url = file.absolutePath, type = "exo"), 0, 1, true) { played = it }
        // ExoPlayer works on its own threads; let the clock run until the one second has played
        for (i in 0 until 300) {
            if (videoView.currentPlayState == BaseVideoView.STATE_PLAYBACK_COMPLETED) break
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }

        assertEquals(file.absolutePath, played)
        assertEquals(listOf(BaseVideoView.STATE_PREPARING, BaseVideoView.STATE_PREPARED,
            BaseVideoView.STATE_PLAYING, BaseVideoView.STATE_PLAYBACK_COMPLETED), states)
        // 16000 data bytes at 16000 bytes per second give exactly 1000 ms.
        assertEquals(1000L, durationWhenPlaying)
        videoView.release()
    }
}
