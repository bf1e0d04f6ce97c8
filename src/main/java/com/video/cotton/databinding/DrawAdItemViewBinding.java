/*
 * Base binding for an ad item layout that exposes no views and reserves no observed field slots.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DrawAdItemViewBinding extends ViewDataBinding {
    public DrawAdItemViewBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
