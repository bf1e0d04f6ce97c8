/*
 * Configures the episode adapter: SeriesData items use item_series. Taps on fr_series go to a
 * SeriesItemClick that holds this same adapter, so the click can reload the list from it.
 */
package com.video.cotton.fragment

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.video.cotton.bean.SeriesData
import com.video.cotton.databinding.DetailsHeaderBinding
import com.ybioqcn.nkg.R

internal class SeriesListSetup(private val fragment: DetailsFragment,private val binding: DetailsHeaderBinding): (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter,it: RecyclerView) {
        adapter.addType<SeriesData>(R.layout.item_series)
        adapter.onClick(R.id.fr_series, SeriesItemClick(fragment,binding,adapter))
    }
}
