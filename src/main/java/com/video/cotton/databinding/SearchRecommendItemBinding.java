/*
 * Abstract binding for a search-recommendation cell whose only named view is its FrameLayout
 * container; it declares no variables and observes no fields.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchRecommendItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    public SearchRecommendItemBinding(Object _bindingComponent, View _root, FrameLayout container
) {
            super(_bindingComponent, _root, 0
        );
        this.container = container;
    }
}
