/*
 * One click handler for two screens: type 0 starts ShareActivity from a PlayActivity, and any
 * other type shows a NovelReadActivity's settings popup; an activity that does not match the type
 * fails the cast.
 */
package app.ui.listeners

import android.view.View
import com.core.engine.base.EngineActivity
import com.video.cotton.ui.PlayActivity
import com.video.cotton.ui.ShareActivity
import com.video.cotton.ui.novel.read.NovelReadActivity
import intents.IntentExtras

class PlayNovelClickListener(
    private val activity: EngineActivity<*>,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> IntentExtras.start<ShareActivity>(activity as PlayActivity)
            else -> (activity as NovelReadActivity).let { it.showSettingPopup(it) }
        }
    }
}
