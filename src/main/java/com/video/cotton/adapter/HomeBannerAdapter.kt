/*
 * Feeds a banner carousel from a list of Banner items and picks, for each item, between a picture
 * slide and an ad slide by the item's type field. getItemViewType reads that type from the real
 * data behind a position. onCreateHolder turns type 1 into an ImageHolder and any other value into
 * an AdHolder, and onBindView casts the holder back using the same test, so the two checks must
 * keep agreeing. Both holders inflate the same banner_home layout, and each looks up only the
 * views it uses.
 */
package com.video.cotton.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdLoader as AdContainerHolder
import app.registry.ImageLoader
import com.video.cotton.bean.Banner
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class HomeBannerAdapter(
    val activity: FragmentActivity,
    list: List<Banner>
) :
    BannerAdapter<Banner, RecyclerView.ViewHolder>(
        list
    ) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Only type 1 gets a picture slide; 0, 2 or any other value gets an ad slide.
        return if (viewType == 1) {
            ImageHolder(
                BannerUtils.getView(
                    parent!!,
                    R.layout.banner_home
                )
            )
        } else {
            AdHolder(
                BannerUtils.getView(
                    parent!!,
                    R.layout.banner_home
                )
            )
        }
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: Banner?,
        position: Int,
        size: Int
    ) {
        if (holder == null) {
            return
        }
        // itemViewType comes from getItemViewType, so it matches the holder class built in
        // onCreateHolder; if the two tests ever differ, the casts below throw ClassCastException.
        val viewType = holder.itemViewType
        if (data == null) {
            return
        }
        if (viewType == 1) {
            val imageHolder =
                holder as ImageHolder
            // A null title sets an empty text.
            imageHolder.tvTitle.text = data.title
            ImageLoader.with(activity)
                .load(data.picUrl).into(imageHolder.ivBanner)
        } else {
            val adHolder =
                holder as AdHolder
            adHolder.tvTitle.text = data.title
            // An ad item with no ad object gets only its title, and nothing is loaded into its
            // container.
            if (data.ad != null) {
                (data.ad as AdContainerHolder).loadNativeExpress(
                    Api.instance.native2, adHolder.frContainer, null
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The carousel's position is mapped through getRealData to the list entry, so the type
        // always comes from the item that onBindView will receive.
        val bannerData =
            getRealData(position)
        return bannerData.type
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(
        view
    ) {
        var tvTitle: AppCompatTextView
        var ivBanner: AppCompatImageView

        init {
            // With the !!, a layout that lacks tv_title or iv_banner fails when the holder is
            // created rather than later, during binding.
            tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_title)!!
            ivBanner = view.findViewById<AppCompatImageView>(R.id.iv_banner)!!
        }
    }

    class AdHolder(view: View) : RecyclerView.ViewHolder(
        view
    ) {
        var frContainer: FrameLayout
        var tvTitle: AppCompatTextView

        init {
            frContainer = view.findViewById<FrameLayout>(R.id.fr_container)!!
            tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_title)!!
        }
    }
}
