package com.video.cotton.ui

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.video.cotton.R
import com.video.cotton.bean.DBHistory

/** History keys wrap in a flexbox: 10 px apart, with space above the first line and below the last. */
val HistoryDecorationConfig: DefaultDecoration.() -> Unit = {
    setDivider(10)
    orientation = DividerOrientation.GRID
    startVisible = true
    endVisible = true
}

/** Hot searches in two columns, 10 px apart, with space below the last row. */
val HotDecorationConfig: DefaultDecoration.() -> Unit = {
    setDivider(10)
    orientation = DividerOrientation.GRID
    endVisible = true
}

val HistoryAdapterConfig: BindingAdapter.(RecyclerView) -> Unit = {
    addType<DBHistory>(R.layout.item_history_child)
}

/** Layout of a hot search entry, whichever pool HotAdapterConfig registers it in. */
class HotAdapterItemType1 : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = R.layout.item_hot_child
}

typealias HotAdapterItemType2 = HotAdapterItemType1
