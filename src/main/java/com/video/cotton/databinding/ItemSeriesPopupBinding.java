/*
 * Abstract base for a popup series cell that holds the root FrameLayout, a check image, a title
 * ShapeTextView and the bindable SeriesData that a subclass displays.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.SeriesData;

public abstract class ItemSeriesPopupBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatImageView checkIcon;
    @NonNull
    public final ShapeTextView titleText;
    @Bindable
    public SeriesData mSeries;

    public ItemSeriesPopupBinding(Object _bindingComponent, View _root,
        FrameLayout container, AppCompatImageView checkIcon, ShapeTextView titleText) {
        // The 1 reserves one observable slot, which the subclass uses to watch mSeries for
        // property changes.
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.checkIcon = checkIcon;
        this.titleText = titleText;
    }
}
