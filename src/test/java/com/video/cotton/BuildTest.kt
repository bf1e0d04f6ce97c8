/*
 * Checks that the Robolectric application context reports the package name the app is built under,
 * which is the package its resources load under.
 */
package com.video.cotton

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildTest {
    @Test
    fun resourcesLoadUnderTheManifestPackage() {
        val context: Context = RuntimeEnvironment.getApplication()
        assertEquals("com.ybioqcn.nkg", context.packageName)
    }
}
