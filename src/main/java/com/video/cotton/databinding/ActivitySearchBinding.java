/*
 * Gives typed references to the twelve views of the search screen: a query field, three lists, two
 * page-refresh wrappers, a state layout and the controls around them. The protected constructor
 * stores every view in a final field in parameter order. It passes 0 to ViewDataBinding, since the
 * class declares no bindable variables and therefore has no setters.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_search: its views and variables, filled by the generated ActivitySearchBindingImpl.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText editQuery;

    @NonNull
    public final android.widget.FrameLayout frBanner;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerContent;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerHot;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerTip;

    /**
     * refreshContent and refreshHot are two separate PageRefreshLayout instances, so each wraps
     * and refreshes its own list independently of the other.
     */
    @NonNull
    public final com.drake.brv.PageRefreshLayout refreshContent;

    @NonNull
    public final com.drake.brv.PageRefreshLayout refreshHot;

    @NonNull
    public final android.widget.LinearLayout searchBack;

    @NonNull
    public final com.drake.statelayout.StateLayout stateTip;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSearch;

    /**
     * The three RecyclerViews and the two PageRefreshLayouts are adjacent parameters of the same
     * type, so a swapped argument compiles and binds a field to the wrong list.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root
            , android.widget.EditText editQuery
            , android.widget.FrameLayout frBanner
            , androidx.appcompat.widget.AppCompatImageView ivBack
            , androidx.appcompat.widget.AppCompatImageView ivClose
            , androidx.recyclerview.widget.RecyclerView recyclerContent
            , androidx.recyclerview.widget.RecyclerView recyclerHot
            , androidx.recyclerview.widget.RecyclerView recyclerTip
            , com.drake.brv.PageRefreshLayout refreshContent
            , com.drake.brv.PageRefreshLayout refreshHot
            , android.widget.LinearLayout searchBack
            , com.drake.statelayout.StateLayout stateTip
            , androidx.appcompat.widget.AppCompatTextView tvSearch) {
        // Zero observed local fields, matching the lack of any @Bindable member here.
        super(_bindingComponent, _root, 0);
        this.editQuery = editQuery;
        this.frBanner = frBanner;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.recyclerContent = recyclerContent;
        this.recyclerHot = recyclerHot;
        this.recyclerTip = recyclerTip;
        this.refreshContent = refreshContent;
        this.refreshHot = refreshHot;
        this.searchBack = searchBack;
        this.stateTip = stateTip;
        this.tvSearch = tvSearch;
    }
}
