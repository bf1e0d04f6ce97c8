/*
 * Inflates one layout from each of several modules through DataBindingUtil and checks the binding
 * classes and views it returns. The inflater wraps the application in a Material Components theme.
 * One test checks the Impl types, that the view fields are non-null, and that a root view maps
 * back to its binding. The other sets a bound variable and reads it from the view after
 * executePendingBindings.
 */
package com.video.cotton

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.core.engine.databinding.PopupShareBinding
import com.core.engine.databinding.PopupShareBindingImpl
import com.core.video.databinding.ItemSpeedBindingImpl
import com.lanrorex.novel.databinding.PopupRetryBookBindingImpl
import com.video.cotton.databinding.ActivityAboutBinding
import com.video.cotton.databinding.ActivityAboutBindingImpl
import com.video.cotton.databinding.ActivityClassifyBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Layouts of each module inflate through the app's data-binding mapper into their bindings. */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    /**
     * Material widgets need a MaterialComponents theme to inflate. Without this wrapper, layouts
     * that use them would fail to inflate.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    )

    /**
     * The layout is inflated with no parent and is not attached. T is taken from the call site, so
     * a layout whose binding has another type fails at the cast.
     */
    private fun <T : ViewDataBinding> inflate(layoutId: Int): T =
        DataBindingUtil.inflate(inflater, layoutId, null, false)

    @Test
    fun eachModuleLayoutGetsItsBindingWithItsViews() {
        val share = inflate<PopupShareBinding>(com.core.engine.R.layout.popup_share)
        assertTrue(share is PopupShareBindingImpl)
        listOf(share.ivClose, share.llQq, share.llQz, share.llWx, share.llCircle).forEach { assertNotNull(it) }
        // getBinding on the root returns the binding created at inflation, the same instance, not
        // a new one.
        assertSame(share, DataBindingUtil.getBinding<ViewDataBinding>(share.root))

        // The layouts from the video and novel modules are checked only for their binding class.
        assertTrue(inflate<ViewDataBinding>(com.core.video.R.layout.item_speed) is ItemSpeedBindingImpl)
        assertTrue(inflate<ViewDataBinding>(com.lanrorex.novel.R.layout.popup_retry_book) is PopupRetryBookBindingImpl)

        val about = inflate<ActivityAboutBinding>(R.layout.activity_about)
        assertTrue(about is ActivityAboutBindingImpl)
        listOf(about.titleBar, about.llAccount, about.tvNick, about.tvVersion, about.switchChangeSource,
            about.tvSize, about.tvExit, about.frContainer).forEach { assertNotNull(it) }
    }

    @Test
    fun boundVariableShowsAfterExecutePendingBindings() {
        val classify = inflate<ActivityClassifyBinding>(R.layout.activity_classify)
        classify.type = "Action"
        // Bindings apply changed variables on a later frame. executePendingBindings applies them
        // now, so the header text can be read straight away.
        classify.executePendingBindings()
        assertEquals("Action", classify.headerText.text.toString())
    }
}
