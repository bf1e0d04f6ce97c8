package f5

import android.widget.CompoundButton
import com.core.video.videocontroller.component.VodControlView

/** The fullscreen danmaku switch: its listeners hear the new state and the input label follows it. */
class DanmakuCheckListener(private val view: VodControlView) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        VodControlView.applyDanmakuVisibility(view, isChecked)
    }
}
