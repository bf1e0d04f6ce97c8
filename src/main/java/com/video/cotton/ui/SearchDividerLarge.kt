/*
 * Calls f(10) and then c() on a search decoration; SearchDividerSmall passes 1.
 */
package com.video.cotton.ui

import com.drake.brv.DefaultDecoration

object SearchDividerLarge : Function1<DefaultDecoration, Unit> {
    override fun invoke(divider: DefaultDecoration) {
        divider.f(10)
        divider.c()
    }
}
