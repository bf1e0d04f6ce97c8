package com.video.cotton.fragment

import com.drake.net.request.BodyRequest as b

/**
 * Sets the urge-update message fields on the request.
 */
internal class CuiPostBuilder(private val content: String) : (b) -> Unit {
    override fun invoke(request: b) {
        // Both fields are set on every request, and the type is always t0.
        request.p("gbook_content", content)
        request.p("gbook_type", "t0")
    }
}
