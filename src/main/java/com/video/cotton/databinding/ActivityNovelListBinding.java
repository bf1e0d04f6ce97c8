/*
 * Declares the three views of the novel list layout that callers reach by name, each handed in by
 * the subclass constructor; the 0 passed to the parent means no observable fields are tracked.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityNovelListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivHistory;

    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout llSearch;

    @NonNull
    public final android.widget.LinearLayout llTopNovel;

    public ActivityNovelListBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatImageView ivHistory
        , com.hjq.shape.layout.ShapeLinearLayout llSearch
        , android.widget.LinearLayout llTopNovel
    ) {
        super(_bindingComponent, _root, 0);
        this.ivHistory = ivHistory;
        this.llSearch = llSearch;
        this.llTopNovel = llTopNovel;
    }

}
