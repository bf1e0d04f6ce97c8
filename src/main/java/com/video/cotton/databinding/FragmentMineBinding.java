/*
 * Holds the fragment_mine layout's views as public final fields, so callers reach each view
 * without a lookup. The constructor is the only place the fields are set, and it passes the root
 * view on to ViewDataBinding. The class declares no bindable variables, so a subclass works only
 * with these views.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_mine: its views and variables, filled by the generated FragmentMineBindingImpl.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    /**
     * Every view field below is final and assigned exactly once in the constructor, so each
     * reference stays fixed for the lifetime of the binding.
     */
    @NonNull
    public final android.widget.FrameLayout frAdContent;

    @NonNull
    public final com.lanrorex.novel.weight.QCircleImageView ivHeader;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSetting;

    @NonNull
    public final android.widget.RelativeLayout llLogin;

    @NonNull
    public final android.widget.LinearLayout llMore;

    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout llShare;

    /**
     * recyclerCommon and recyclerRecord are two distinct RecyclerView instances, each with its own
     * adapter and layout state.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerCommon;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerRecord;

    /**
     * stateView is typed as a plain View, so callers get only View methods unless they cast it.
     */
    @NonNull
    public final android.view.View stateView;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvBind;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvInvite;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLogin;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvPerson;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView tvPoints;

    /**
     * The parameters follow the field declaration order. Several share a type (two RecyclerViews,
     * four ShapeTextViews), so a caller that swaps two of them still compiles but binds the wrong
     * view to a field.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root
            , android.widget.FrameLayout frAdContent
            , com.lanrorex.novel.weight.QCircleImageView ivHeader
            , androidx.appcompat.widget.AppCompatImageView ivSetting
            , android.widget.RelativeLayout llLogin
            , android.widget.LinearLayout llMore
            , com.hjq.shape.layout.ShapeLinearLayout llShare
            , androidx.recyclerview.widget.RecyclerView recyclerCommon
            , androidx.recyclerview.widget.RecyclerView recyclerRecord
            , android.view.View stateView
            , com.hjq.shape.view.ShapeTextView tvBind
            , com.hjq.shape.view.ShapeTextView tvInvite
            , androidx.appcompat.widget.AppCompatTextView tvLogin
            , com.hjq.shape.view.ShapeTextView tvPerson
            , com.hjq.shape.view.ShapeTextView tvPoints) {
        // The third argument, 0, is the local field count given to ViewDataBinding; no observable
        // variables are declared here.
        super(_bindingComponent, _root, 0);
        this.frAdContent = frAdContent;
        this.ivHeader = ivHeader;
        this.ivSetting = ivSetting;
        this.llLogin = llLogin;
        this.llMore = llMore;
        this.llShare = llShare;
        this.recyclerCommon = recyclerCommon;
        this.recyclerRecord = recyclerRecord;
        this.stateView = stateView;
        this.tvBind = tvBind;
        this.tvInvite = tvInvite;
        this.tvLogin = tvLogin;
        this.tvPerson = tvPerson;
        this.tvPoints = tvPoints;
    }
}
