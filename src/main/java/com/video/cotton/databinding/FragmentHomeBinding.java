/*
 * Gives typed references to the thirteen views of the home fragment: a ViewPager2 with a
 * KDTabLayout, a StateLayout, four image views, three ShapeLinearLayouts, a plain LinearLayout and
 * two text views. The views reach their final fields only through the protected constructor, in
 * parameter order. The super call passes 0 observed local fields because no bindable variables are
 * declared, and there are no setters.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_home: its views and variables, filled by the generated FragmentHomeBindingImpl.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * homePager and tabLayout are separate fields, and nothing in this class links the pager to
     * the tabs, so the code using the binding must pair them.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 homePager;

    @NonNull
    public final com.drake.statelayout.StateLayout homeState;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDown;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivHistory;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSearch;

    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout llClassify;

    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout llReal;

    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout llSearch;

    @NonNull
    public final android.widget.LinearLayout llTop;

    @NonNull
    public final github.xuqk.kdtablayout.KDTabLayout tabLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHomeSearch;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRecord;

    /**
     * Four AppCompatImageViews, three ShapeLinearLayouts and two AppCompatTextViews sit side by
     * side in this list, so argument order alone decides which view each field names.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root
            , androidx.viewpager2.widget.ViewPager2 homePager
            , com.drake.statelayout.StateLayout homeState
            , androidx.appcompat.widget.AppCompatImageView ivClose
            , androidx.appcompat.widget.AppCompatImageView ivDown
            , androidx.appcompat.widget.AppCompatImageView ivHistory
            , androidx.appcompat.widget.AppCompatImageView ivSearch
            , com.hjq.shape.layout.ShapeLinearLayout llClassify
            , com.hjq.shape.layout.ShapeLinearLayout llReal
            , com.hjq.shape.layout.ShapeLinearLayout llSearch
            , android.widget.LinearLayout llTop
            , github.xuqk.kdtablayout.KDTabLayout tabLayout
            , androidx.appcompat.widget.AppCompatTextView tvHomeSearch
            , androidx.appcompat.widget.AppCompatTextView tvRecord) {
        // The 0 reserves no observed-field slots, consistent with a binding that only holds views.
        super(_bindingComponent, _root, 0);
        this.homePager = homePager;
        this.homeState = homeState;
        this.ivClose = ivClose;
        this.ivDown = ivDown;
        this.ivHistory = ivHistory;
        this.ivSearch = ivSearch;
        this.llClassify = llClassify;
        this.llReal = llReal;
        this.llSearch = llSearch;
        this.llTop = llTop;
        this.tabLayout = tabLayout;
        this.tvHomeSearch = tvHomeSearch;
        this.tvRecord = tvRecord;
    }
}
