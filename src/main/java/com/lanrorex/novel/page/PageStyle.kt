package com.lanrorex.novel.page

import androidx.annotation.ColorRes
import com.lanrorex.novel.R

/**
 * The reader's colour styles, in the order of the settings popup's grid (night last). Every value
 * is a colour resource id; the several names are those the screens read.
 */
enum class PageStyle(
    @ColorRes val bgColor: Int,
    @ColorRes val fontColor: Int,
    @ColorRes val selColor: Int
) {
    BG_1(R.color.read_bg_1, R.color.read_menu_font_1, R.color.read_sel_font_1),
    BG_2(R.color.read_bg_2, R.color.read_menu_font_2, R.color.read_sel_font_2),
    BG_3(R.color.read_bg_3, R.color.read_menu_font_3, R.color.read_sel_font_3),
    BG_4(R.color.read_bg_4, R.color.read_menu_font_4, R.color.read_sel_font_4),
    BG_5(R.color.read_bg_5, R.color.read_menu_font_5, R.color.read_sel_font_5),
    NIGHT(R.color.read_bg_night, R.color.read_menu_font_night, R.color.read_sel_font_night);

    val menuBgColor get() = if (this == NIGHT) R.color.read_menu_bg_night else R.color.read_menu_bg
    val menuFontColor get() = fontColor
    val selFontColor get() = selColor
    val textColor get() = fontColor
    val selectedColor get() = selColor
    val secondaryColor get() = R.color.A5A8B3
    val backgroundColor get() = bgColor
    val lineColor get() = R.color.A5A8B3
    val accentColor get() = selColor
    val popupTextColor get() = bgColor
    val panelColor get() = menuBgColor
    val titleColor get() = fontColor
    val normalTextColor get() = fontColor
    val selectedTextColor get() = selColor
}
