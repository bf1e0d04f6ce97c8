package com.video.cotton.ui

import android.os.Looper
import com.video.cotton.loopUntil
import com.video.cotton.ApiStandIn
import org.junit.Rule
import com.drake.brv.utils.models
import com.video.cotton.bean.MemberAccountData
import com.video.cotton.model.Api
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** PageRefreshLayout pages of the app's screens, fed by the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ListScreensTest {

    // The stand-in and its content key (the ranking's replies are read with it).
    @get:Rule
    val standIn = ApiStandIn()

    @Test
    fun accountRecordPageLoadsForTheStoredLogin() {
        // alice registers, bob registers with her invite code (she earns points), then alice logs in.
        val register = RegisterViewModel()
        register.registerByUsername("alice", "secret123", null, "", null, null)
        loopUntil { register.isRegistering.value != null }
        val invite = Api.userinfo.invite_code
        register.isRegistering.value = null
        register.registerByUsername("bob", "secret123", null, "", null, invite)
        loopUntil { register.isRegistering.value != null }
        val login = LoginViewModel()
        login.login("alice", "secret123")
        loopUntil { login.loggedIn.value != null }
        // The login (with its token) is read back from its serial store.
        assertEquals("alice", Api.userinfo.username)
        assertTrue(Api.token.isNotEmpty())

        val activity = Robolectric.buildActivity(AccountRecordActivity::class.java).setup().get()
        val list = activity.binding.recyclerAccount
        loopUntil { !list.models.isNullOrEmpty() }
        val entry = list.models!!.single() as MemberAccountData.AccountData
        assertEquals("memberrecommend", entry.from_type)
        assertEquals("alice", entry.username)
    }

    @Test
    fun rankingListsItsVideosThreeToARow() {
        val activity = Robolectric.buildActivity(RankActivity::class.java).setup().get()
        var list: androidx.recyclerview.widget.RecyclerView? = null
        loopUntil { list = activity.findViewById(com.ybioqcn.nkg.R.id.recycler_rank); !list?.models.isNullOrEmpty() }
        assertEquals(3, (list!!.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)
    }
}
