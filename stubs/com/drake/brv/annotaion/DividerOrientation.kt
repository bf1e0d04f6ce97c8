// Stand-in for com.drake.brv.annotaion.DividerOrientation (BRV library, not served): where DefaultDecoration draws.
package com.drake.brv.annotaion

enum class DividerOrientation {
    /** Between columns (a horizontal list). */
    VERTICAL,

    /** Between rows (a vertical list). */
    HORIZONTAL,

    /** Between rows and columns. */
    GRID,
}
