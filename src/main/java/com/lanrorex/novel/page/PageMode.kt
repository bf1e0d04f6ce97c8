package com.lanrorex.novel.page

/** How a page turns; stored in the settings by ordinal. */
enum class PageMode {
    SIMULATION, COVER, SLIDE, NONE, SCROLL
}
