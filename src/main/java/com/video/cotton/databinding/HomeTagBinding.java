/*
 * Abstract base for the home tag binding; it declares no variables and passes zero observed fields
 * to ViewDataBinding.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HomeTagBinding extends ViewDataBinding {
    public HomeTagBinding(Object bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
    }
}
