/*
 * Runs the same picture-or-ad carousel for NGBean.Banner items, without a title. Type 1 builds and
 * binds a picture slide loaded from pic. Any other type builds an ad slide, whose container is
 * filled by the item's ad object when one is present. getItemViewType, onCreateHolder and
 * onBindView all branch on the same type value, which keeps each cast in onBindView matched to the
 * holder that was created.
 */
package com.video.cotton.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdLoader as AdContainerHolder
import app.registry.ImageLoader
import com.video.cotton.bean.NGBean
import com.video.cotton.model.Api
import com.ybioqcn.nkg.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class NGBannerAdapter(
    val activity: FragmentActivity, list: List<NGBean.Banner>
) :
    BannerAdapter<NGBean.Banner, RecyclerView.ViewHolder>(
        list
    ) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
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
        data: NGBean.Banner?,
        position: Int,
        size: Int
    ) {
        // A null holder or a null item leaves the slide unbound.
        if (holder == null || data == null) {
            return
        }
        if (holder.itemViewType == 1) {
            val imageHolder = holder as ImageHolder
            ImageLoader.with(activity)
                .load(data.pic).into(imageHolder.ivBanner)
        } else {
            val adHolder =
                holder as AdHolder
            // Without an ad object, nothing is loaded into the container.
            if (data.ad != null) {
                (data.ad as AdContainerHolder).loadNativeExpress(
                    Api.instance.native2, adHolder.frContainer, null
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // getRealData maps the carousel position to the list entry, so the type matches the item
        // that is bound.
        val bannerData = getRealData(position)
        return bannerData.type
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(
        view
    ) {
        var ivBanner: AppCompatImageView

        init {
            // The !! makes a layout without iv_banner fail when the holder is built.
            ivBanner = view.findViewById<AppCompatImageView>(R.id.iv_banner)!!
        }
    }

    class AdHolder(view: View) : RecyclerView.ViewHolder(
        view
    ) {
        var frContainer: FrameLayout

        init {
            frContainer = view.findViewById<FrameLayout>(R.id.fr_container)!!
        }
    }
}
