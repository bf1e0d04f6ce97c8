/*
 * Declares the views of a comic search screen and a bindable query string. The views are the query
 * input, back and close icons, search text, history and result lists, and a container frame. The
 * constructor stores the views; the subclass implements setQuery and shows the query in a header.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityComicSearchBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final RecyclerView comicRecycler;
    @NonNull
    public final LinearLayout historyLayout;
    @NonNull
    public final AppCompatTextView searchText;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final RecyclerView historyRecycler;
    @NonNull
    public final FrameLayout containerFrame;
    @NonNull
    public final EditText queryInput;

    /**
     * The parameter order differs from the field order: the query input comes first and the search
     * text last. Callers must keep this order.
     */
    public ActivityComicSearchBinding(Object _bindingComponent, View _root
        , EditText queryInput, FrameLayout containerFrame, AppCompatImageView backIcon, AppCompatImageView closeIcon, LinearLayout historyLayout, RecyclerView comicRecycler, RecyclerView historyRecycler, LinearLayout backLayout, AppCompatTextView searchText
    ) {
        // No observable local fields, so only the query setter triggers rebinding.
        super(_bindingComponent, _root, 0);
        this.backLayout = backLayout;
        this.comicRecycler = comicRecycler;
        this.historyLayout = historyLayout;
        this.searchText = searchText;
        this.closeIcon = closeIcon;
        this.backIcon = backIcon;
        this.historyRecycler = historyRecycler;
        this.containerFrame = containerFrame;
        this.queryInput = queryInput;
    }

    /**
     * The last value passed to setQuery; null is allowed.
     */
    @Bindable
    public String mQuery;
    public abstract void setQuery(@Nullable String query);
}
