/*
 * Drives the account screens under Robolectric against the server the ApiStandIn rule provides. A
 * helper registers a user through RegisterViewModel. The tests then check that locally saved
 * records are marked synced, that login accepts only the right password, that the welfare sign-in
 * pays its points once a day, and that the chosen feedback type reaches the message list. Replies
 * arrive asynchronously, so each step polls with loopUntil and reads Api.userinfo, Api.token, the
 * latest toast or a RecyclerView's models.
 */
package com.video.cotton.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import com.video.cotton.loopUntil
import com.video.cotton.ApiStandIn
import org.junit.Rule
import app.cotton.storage.LocalDataStore
import com.video.cotton.bean.DBCollectData
import com.video.cotton.bean.DBVideoData
import com.video.cotton.bean.NoticeData
import com.video.cotton.bean.QuestionBean
import com.drake.brv.utils.models
import com.video.cotton.bean.Userinfo
import com.video.cotton.model.Api
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Register, log in and the welfare sign-in against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    // The stand-in and its content key (the message list's replies are read with it).
    @get:Rule
    val standIn = ApiStandIn()

    /**
     * Registers name with password "secret123" and no invite code, then waits only until
     * isRegistering holds any value, so callers assert the outcome themselves.
     */
    private fun register(name: String) {
        val model = RegisterViewModel()
        model.registerByUsername(name, "secret123", null, "", null, null)
        loopUntil { model.isRegistering.value != null }
    }

    @Test
    fun registerSyncsLocalRecordsAndLoginTakesOnlyTheRightPassword() {
        // playTime is in milliseconds: 20000 ms is 20 s, which the record formats as "00:20".
        LocalDataStore.saveVideoData(DBVideoData().apply { videoId = "9"; title = "Harbor"; isRecord = true; playTime = 20000 }, true)
        // A stored record shows its time (the card's label is made from the position when the record is read).
        assertEquals("00:20", LocalDataStore.findRecordedVideo("9")!!.time)
        LocalDataStore.saveCollectData(DBCollectData().apply { videoId = "9"; title = "Harbor" }, true)
        // Both records were saved before any account existed; registering must mark each one
        // "已同步".
        register("carol")
        assertEquals("已同步", LocalDataStore.findRecordedVideo("9")!!.getTypeName())
        assertEquals("已同步", LocalDataStore.findCollectData("9")!!.getTypeName())

        // A blank Userinfo drops the registered session, so only LoginActivity can set the user
        // again.
        Api.userinfo = Userinfo()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Runs the main-looper work queued by setup before the fields are filled.
        shadowOf(Looper.getMainLooper()).idle()
        login.binding.etAccount.setText("carol")
        login.binding.etPassword.setText("wrong")
        login.binding.btnLogin.performClick()
        // A wrong password must raise the toast "密码错误", leave the token empty and keep the screen
        // open.
        loopUntil { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertTrue(Api.token.isEmpty() && !login.isFinishing)

        // A real one-second pause separates the two clicks on the same button; the welfare test
        // spaces its repeated sign-in the same way.
        Thread.sleep(1000)
        login.binding.etPassword.setText("secret123")
        login.binding.btnLogin.performClick()
        // The right password finishes the screen and stores the user's name in Api.userinfo.
        loopUntil { login.isFinishing }
        assertEquals("carol", Api.userinfo.username)
    }

    @Test
    fun welfareSignInAddsTheDaysPointsOnce() {
        register("dave")
        val welfare = Robolectric.buildActivity(WelfareActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        welfare.binding.btnShare.performClick()
        // The first sign-in of the day must bring the point total to "10".
        loopUntil { Api.userinfo.point == "10" }
        Thread.sleep(1000)
        welfare.binding.btnShare.performClick()
        // A second sign-in the same day is refused with this exact toast.
        loopUntil { ShadowToast.getTextOfLatestToast() == "签到失败：今日已签到" }

        // The watch-video and reward-video activities show; the reward video (no ad fills) grants nothing.
        val page = welfare.binding as com.video.cotton.databinding.ActivityWelfaresBindingImpl
        // The 去分享 card states the invite activity.
        assertTrue(page.memberRecommendTitleView.text.isNotBlank() && page.keywordsView.text.isNotBlank())
        assertTrue(page.watchVideoLayout.visibility == View.VISIBLE && page.advertisementLayout.visibility == View.VISIBLE)
        // Two seconds of main-looper time after the reward click; the total must stay at "10".
        welfare.binding.btnBind.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals("10", Api.userinfo.point)
    }

    @Test
    fun feedbackSendsTheCheckedTypeToTheMessageList() {
        register("erin")
        // typePos 1 preselects the second of the three types, as the next assertion checks.
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedBackActivity::class.java).putExtra("typePos", 1)
        val feedback = Robolectric.buildActivity(FeedBackActivity::class.java, intent).setup().get()
        val types = feedback.binding.questionRecycler
        assertEquals(listOf(false, true, false), types.models!!.map { (it as QuestionBean).checked })
        types.measure(0, 0); types.layout(0, 0, 1080, 1920)
        // Clicking position 2 moves the choice to the third type, which the message list later
        // shows as gbook_type "t2".
        types.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        feedback.binding.editQuestion.setText("more films please")
        feedback.binding.submitButton.performClick()
        loopUntil { feedback.isFinishing }

        val messages = Robolectric.buildActivity(LiuYanActivity::class.java).setup().get()
        loopUntil { !messages.binding.recyclerView.models.isNullOrEmpty() }
        // The newest message carries the type chosen above; with no reply yet, tvReply stays
        // hidden.
        assertEquals("t2", (messages.binding.recyclerView.models!![0] as NoticeData.NoticeDataItem).gbook_type)
        assertEquals(View.GONE, messages.binding.tvReply.visibility)
    }
}
