/*
 * Declares the views of a screen with a refresh layout, a recycler and a bottom bar holding
 * select-all, delete and select texts, plus a bindable delete count. The constructor only stores
 * the views it is given. A subclass supplies setDelCount and turns the count into the delete label
 * and the text colours.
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
import com.hjq.bar.TitleBar;

public abstract class ActivityCollectBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView collectSelect;
    @NonNull
    public final AppCompatTextView deleteText;
    @NonNull
    public final LinearLayout downBottomLayout;
    @NonNull
    public final RecyclerView recordRecycler;
    @NonNull
    public final PageRefreshLayout recordRefresh;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final AppCompatTextView selectAllText;

    /**
     * The parameter order differs from the field order. Callers must pass delete text, select
     * text, select-all text and then the rest in exactly this order, or views land in the wrong
     * fields.
     */
    public ActivityCollectBinding(Object _bindingComponent, View _root
        , AppCompatTextView deleteText, AppCompatTextView collectSelect, AppCompatTextView selectAllText, LinearLayout downBottomLayout, RecyclerView recordRecycler, PageRefreshLayout recordRefresh, TitleBar titleBar
    ) {
        // The 0 tells ViewDataBinding that there are no observable local fields to track, so no
        // field-change listeners are registered.
        super(_bindingComponent, _root, 0);
        this.collectSelect = collectSelect;
        this.deleteText = deleteText;
        this.downBottomLayout = downBottomLayout;
        this.recordRecycler = recordRecycler;
        this.recordRefresh = recordRefresh;
        this.titleBar = titleBar;
        this.selectAllText = selectAllText;
    }

    /**
     * Holds the last count given to setDelCount. It may be null, which the binding treats as zero
     * when it unboxes it.
     */
    @Bindable
    public Integer mDelCount;
    public abstract void setDelCount(@Nullable Integer DelCount);
}
