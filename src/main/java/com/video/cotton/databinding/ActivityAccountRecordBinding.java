/*
 * Declares the three views of the account record screen as final fields set once in the
 * constructor; ActivityAccountRecordBindingImpl supplies them from the inflated layout.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

public abstract class ActivityAccountRecordBinding extends ViewDataBinding {

    @NonNull
    public final PageRefreshLayout recordRefresh;
    @NonNull
    public final RecyclerView recyclerAccount;
    @NonNull
    public final com.hjq.bar.TitleBar titleBar;

    public ActivityAccountRecordBinding(Object _bindingComponent, View _root
        , PageRefreshLayout recordRefresh
        , RecyclerView recyclerAccount
        , com.hjq.bar.TitleBar titleBar
    ) {
        // The 0 tells ViewDataBinding this binding observes no local fields.
        super(_bindingComponent, _root, 0);
        this.recordRefresh = recordRefresh;
        this.recyclerAccount = recyclerAccount;
        this.titleBar = titleBar;
    }
}
