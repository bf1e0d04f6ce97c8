/*
 * Abstract binding for the withdraw-record screen. It exposes the refresh layout, record list and
 * title bar as fields and passes 0 observable fields to ViewDataBinding.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;

public abstract class ActivityWithdrawRecordBinding extends ViewDataBinding {

    @NonNull
    public final PageRefreshLayout recordRefresh;
    @NonNull
    public final RecyclerView recyclerWithdraw;
    @NonNull
    public final TitleBar titleBar;

    public ActivityWithdrawRecordBinding(Object _bindingComponent, View _root, PageRefreshLayout recordRefresh, RecyclerView recyclerWithdraw, TitleBar titleBar) {
        super(_bindingComponent, _root, 0);
        this.recordRefresh = recordRefresh;
        this.recyclerWithdraw = recyclerWithdraw;
        this.titleBar = titleBar;
    }

}
