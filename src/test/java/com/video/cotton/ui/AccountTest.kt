package com.video.cotton.ui

import android.os.Looper
import com.video.cotton.loopUntil
import app.cotton.storage.LocalDataStore
import com.core.engine.Engine
import com.video.cotton.App
import com.video.cotton.bean.DBCollectData
import com.video.cotton.bean.DBVideoData
import com.video.cotton.bean.Userinfo
import com.video.cotton.model.Api
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import java.nio.file.Paths

/** Register, log in and the welfare sign-in against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    private val server = ApiServer(Paths.get("stubs/server/data.json"))

    @Before
    fun start() {
        server.start(0)
        Api.hostList = arrayListOf("http://localhost:${server.port()}")
        Engine.host = ""
        App.instance.initNet()
    }

    @After
    fun stop() = server.stop()

    private fun register(name: String) {
        val model = RegisterViewModel()
        model.registerByUsername(name, "secret123", null, "", null, null)
        loopUntil { model.isRegistering.value != null }
    }

    @Test
    fun registerSyncsLocalRecordsAndLoginTakesOnlyTheRightPassword() {
        LocalDataStore.saveVideoData(DBVideoData().apply { videoId = "9"; title = "Harbor"; isRecord = true }, true)
        LocalDataStore.saveCollectData(DBCollectData().apply { videoId = "9"; title = "Harbor" }, true)
        register("carol")
        assertEquals("已同步", LocalDataStore.findRecordedVideo("9")!!.getTypeName())
        assertEquals("已同步", LocalDataStore.findCollectData("9")!!.getTypeName())

        Api.userinfo = Userinfo()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        login.binding.etAccount.setText("carol")
        login.binding.etPassword.setText("wrong")
        login.binding.btnLogin.performClick()
        loopUntil { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertTrue(Api.token.isEmpty() && !login.isFinishing)

        Thread.sleep(1000)
        login.binding.etPassword.setText("secret123")
        login.binding.btnLogin.performClick()
        loopUntil { login.isFinishing }
        assertEquals("carol", Api.userinfo.username)
    }

    @Test
    fun welfareSignInAddsTheDaysPointsOnce() {
        register("dave")
        val welfare = Robolectric.buildActivity(WelfareActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        welfare.binding.btnShare.performClick()
        loopUntil { Api.userinfo.point == "10" }
        Thread.sleep(1000)
        welfare.binding.btnShare.performClick()
        loopUntil { ShadowToast.getTextOfLatestToast() == "签到失败：今日已签到" }
    }
}
