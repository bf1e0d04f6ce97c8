/*
 * Declares a rank row binding that holds one bindable RankContent.Result and its container layout;
 * the 0 given to the base constructor means no observable fields are registered.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.RankContent;

public abstract class RankItemBinding extends ViewDataBinding {
    @Bindable
    public RankContent.Result result;

    @NonNull
    public final LinearLayout container;

    public RankItemBinding(Object _bindingComponent, View _root,
        LinearLayout container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
}
