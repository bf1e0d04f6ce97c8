/*
 * Binding for the home banner layout; it exposes only the root view and no named children.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BannerHomeBinding extends ViewDataBinding {

    public BannerHomeBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
