/*
 * Holds references to the top bar, search box and history icon of a comic list screen. It declares
 * no bindable variables, so these views are reached only through these fields.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class ActivityComicListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView hisIv;
    @NonNull
    public final ShapeLinearLayout llSearch;
    @NonNull
    public final LinearLayout llTopComic;

    public ActivityComicListBinding(Object _bindingComponent, View _root
        , AppCompatImageView hisIv, ShapeLinearLayout llSearch, LinearLayout llTopComic
    ) {
        // Zero observable local fields: nothing in this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        this.hisIv = hisIv;
        this.llSearch = llSearch;
        this.llTopComic = llTopComic;
    }
}
