/*
 * Abstract binding that exposes a StateLayout, a TitleBar and a content TextView as non-null final
 * fields; it has no variables and observes no fields.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNoticeBinding extends ViewDataBinding {

     // views
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final com.drake.statelayout.StateLayout stateLayout;
    @NonNull
    public final com.hjq.bar.TitleBar titleBar;
    /**
     * The parameter order (state layout, title bar, text) differs from the field declaration
     * order; callers must pass the views in this order.
     */
    public ActivityNoticeBinding(Object _bindingComponent, View _root
        ,com.drake.statelayout.StateLayout stateLayout, com.hjq.bar.TitleBar titleBar, android.widget.TextView contentText) {
        super(_bindingComponent, _root, 0);
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
        this.contentText = contentText;
    }

}
