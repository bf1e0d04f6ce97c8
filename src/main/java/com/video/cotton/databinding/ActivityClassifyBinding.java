/*
 * Declares the classify screen's six views and one bindable String, mType, which a subclass
 * receives through setType and getType reads back.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;

public abstract class ActivityClassifyBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final PageRefreshLayout pageRefreshLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected String mType;

    /**
     * Parameter order differs from the field declarations (recyclerView comes third), so arguments
     * bind by position, not by the order the fields are listed; the 0 means no observed local
     * fields.
     */
    public ActivityClassifyBinding(Object _bindingComponent, View _root
        , AppBarLayout appBarLayout
        , LinearLayout contentLayout
        , RecyclerView recyclerView
        , PageRefreshLayout pageRefreshLayout
        , TitleBar titleBar
        , AppCompatTextView headerText
    ) {
        super(_bindingComponent, _root, 0);
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.pageRefreshLayout = pageRefreshLayout;
        this.titleBar = titleBar;
        this.headerText = headerText;
    }
    public abstract void setType(@Nullable String type);
    @Nullable
    public String getType() {
        return mType;
    }
}
