/*
 * Int callback that ignores its argument; DownloadClickAction hands it to DownPopup.
 */
package com.video.cotton.fragment

internal object NoopIntAction : (Int) -> Unit { override fun invoke(p: Int) = Unit }
