/*
 * Abstract data binding for the popup_share layout. It holds one close image view and four linear
 * layouts of the inflated layout, handed in by the implementing class. bind gets the binding for
 * an existing view through the default binding component.
 */
package com.core.engine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout popup_share: its views and variables, filled by the generated PopupShareBindingImpl.
 */
public abstract class PopupShareBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;

    @NonNull
    public final android.widget.LinearLayout llCircle;

    @NonNull
    public final android.widget.LinearLayout llQq;

    @NonNull
    public final android.widget.LinearLayout llQz;

    @NonNull
    public final android.widget.LinearLayout llWx;

    /**
     * The 0 given to ViewDataBinding is the count of observed local fields, so this binding
     * watches no observable variables.
     */
    protected PopupShareBinding(Object _bindingComponent, View _root
            , androidx.appcompat.widget.AppCompatImageView ivClose
            , android.widget.LinearLayout llCircle
            , android.widget.LinearLayout llQq
            , android.widget.LinearLayout llQz
            , android.widget.LinearLayout llWx) {
        super(_bindingComponent, _root, 0);
        this.ivClose = ivClose;
        this.llCircle = llCircle;
        this.llQq = llQq;
        this.llQz = llQz;
        this.llWx = llWx;
    }

    @NonNull
    public static PopupShareBinding bind(@NonNull View view) {
        // The layout id tells DataBinding which binding class to build for the view; the cast
        // relies on that class extending this one.
        return (PopupShareBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view,
                com.core.engine.R.layout.popup_share);
    }
}
