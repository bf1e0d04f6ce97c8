/*
 * Base binding for a popup layout with a title bar, two lists and two text views. It only exposes
 * these views and has no bindable variables, so the constructor reserves no observed field slots.
 * bind() attaches it to an already inflated down_popup view with the default binding component.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;

public abstract class DownPopupBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerSeries;
    @NonNull
    public final RecyclerView recyclerSource;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final AppCompatTextView tvDown;
    @NonNull
    public final AppCompatTextView tvLookDown;
    public static final int flagNone = 0;

    public DownPopupBinding(Object _bindingComponent, View _root, RecyclerView recyclerSeries,
            RecyclerView recyclerSource, TitleBar titleBar, AppCompatTextView tvDown,
            AppCompatTextView tvLookDown) {
        super(_bindingComponent, _root, 0);
        this.recyclerSeries = recyclerSeries;
        this.recyclerSource = recyclerSource;
        this.titleBar = titleBar;
        this.tvDown = tvDown;
        this.tvLookDown = tvLookDown;
    }

    @NonNull
    public static DownPopupBinding bind(@NonNull View view) {
        return (DownPopupBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.video.cotton.R.layout.down_popup);
    }
}
