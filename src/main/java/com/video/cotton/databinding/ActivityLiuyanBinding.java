/*
 * Abstract holder that keeps five views of one layout as final fields: a TitleBar, an
 * AppCompatTextView, a PageRefreshLayout, a RecyclerView and a ShapeTextView. A subclass finds the
 * views and passes them in. The 0 passed to the superclass means no observable fields are tracked.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

public abstract class ActivityLiuyanBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final PageRefreshLayout refreshLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final ShapeTextView tvReply;

    /**
     * The parameter order is not the layout order. Each argument must be the view found at its
     * matching slot, because the constructor only stores what it is given.
     */
    public ActivityLiuyanBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, PageRefreshLayout refreshLayout, TitleBar titleBar, AppCompatTextView tvContent, ShapeTextView tvReply) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.tvContent = tvContent;
        this.tvReply = tvReply;
    }
}
