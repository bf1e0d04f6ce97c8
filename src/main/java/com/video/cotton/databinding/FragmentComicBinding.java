/*
 * Base binding for a comic page layout that exposes the banner, the type list and the page refresh
 * container; it has no bindable variables, so no observed field slots are reserved.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentComicBinding extends ViewDataBinding {
    @NonNull
    public final Banner homeBanner;
    @NonNull
    public final RecyclerView typeRecycler;
    @NonNull
    public final PageRefreshLayout pageRefresh;
    public FragmentComicBinding(Object _bindingComponent, View _root, Banner homeBanner,
            RecyclerView typeRecycler, PageRefreshLayout pageRefresh) {
        super(_bindingComponent, _root, 0);
        this.homeBanner = homeBanner;
        this.typeRecycler = typeRecycler;
        this.pageRefresh = pageRefresh;
    }
}
