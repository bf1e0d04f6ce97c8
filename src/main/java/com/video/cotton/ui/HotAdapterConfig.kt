package com.video.cotton.ui

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.video.cotton.bean.ConfigData
import kotlin.reflect.typeOf

/**
 * Setup block for the hot-search list; SearchHot is registered under only one of the two pools.
 */
object HotAdapterConfig : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // Interface models are registered in the interface pool, classes in the type pool
        if (ConfigData.SearchHot::class.java.isInterface) {
            adapter.k[typeOf<ConfigData.SearchHot>()] = HotAdapterItemType1()
        } else {
            adapter.j[typeOf<ConfigData.SearchHot>()] = HotAdapterItemType2()
        }
    }
}
