/*
 * Base binding for a layout with no view fields or variables; it asks ViewDataBinding for zero
 * observed local fields.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityShareBinding extends ViewDataBinding {

    public ActivityShareBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
