/*
 * Same as SearchDividerLarge, but passes 1 instead of 10 to f.
 */
package com.video.cotton.ui

import com.drake.brv.DefaultDecoration

object SearchDividerSmall : Function1<DefaultDecoration, Unit> {
    override fun invoke(divider: DefaultDecoration) {
        divider.f(1)
        divider.c()
    }
}
