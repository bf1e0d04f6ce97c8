/*
 * Renders an NGBean.Banner as a frame with an image, a title label and an ad container, each shown
 * only when the banner has data for it. setVariable stores the banner without observing it and
 * sets bit 0x1; invalidateAll sets bit 0x2, and either one schedules a rebind. executeBindings
 * reads pic, ad and title and turns them into three visibility booleans. It then passes text,
 * image and visibility to BindingAdapters.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.NGBean;

import app.binding.BindingAdapters;

public class NgBannerItemBindingImpl extends NgBannerItemBinding  {

    @NonNull
    public final AppCompatImageView mboundView1;

    public NgBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root FrameLayout, 1 the image, 2 the title and 3 the ad container;
        // slots 2 and 3 become the superclass fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private NgBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ShapeTextView) bindings[2]
            , (FrameLayout) bindings[3]
            );
        this.titleView.setTag(null);
        this.adContainer.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first bind, so a row with no banner starts with all three parts flagged not
        // visible.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 26 is the only variable; a non-null value of any type other than NGBean.Banner
            // fails the cast.
            if (26 == variableId) {
                this.banner = (NGBean.Banner) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(26);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this row dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a concurrent setVariable set fresh bits that cause
            // another pass.
            mDirtyFlags = 0;
        }
        String bannerPic = null;
        Object bannerAd = null;
        String bannerTitle = null;
        boolean bannerAdNotNull = false;
        boolean bannerPicNotEmpty = false;
        boolean bannerTitleNotEmpty = false;
        NGBean.Banner banner = this.banner;

        // A null banner leaves pic, ad and title null, so all three visibility flags end up false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (banner != null) {
                    // read banner.pic
                    bannerPic = banner.getPic();
                    // read banner.ad
                    bannerAd = banner.getAd();
                    // read banner.title
                    bannerTitle = banner.getTitle();
                }

                // read ((banner.pic) != null) ? (banner.pic.length()) : (0)
                int bannerPicLength = ((bannerPic)!=null) ? (bannerPic.length()) : (0);
                // read (banner.ad) != null
                bannerAdNotNull = (bannerAd) != (null);
                // read ((banner.title) != null) ? (banner.title.length()) : (0)
                int bannerTitleLength = ((bannerTitle)!=null) ? (bannerTitle.length()) : (0);
                // A length above zero means neither null nor empty: a title of null or "" gives
                // false, while "Hot" gives true; the same rule holds for pic.
                bannerPicNotEmpty = (bannerPicLength) > (0);
                bannerTitleNotEmpty = (bannerTitleLength) > (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility is set before the text, and the title text is passed even when it is null
            // or empty.
            BindingAdapters.setVisible(this.titleView, bannerTitleNotEmpty);
            BindingAdapters.setText(this.titleView, bannerTitle);
            // Container visibility depends only on whether ad is non-null, whatever object it
            // holds.
            BindingAdapters.setVisible(this.adContainer, bannerAdNotNull);
            BindingAdapters.setVisible(this.mboundView1, bannerPicNotEmpty);
            // loadImage receives the pic even when it is empty and the image was just flagged not
            // visible.
            BindingAdapters.loadImage(this.mboundView1, bannerPic, null, 6);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): null
    flag mapping end*/
}
