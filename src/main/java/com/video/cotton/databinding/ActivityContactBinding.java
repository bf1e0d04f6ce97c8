/*
 * Holds the title bar, title text and content frame of a contact screen with no bindable
 * variables, storing each view given to the constructor.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

public abstract class ActivityContactBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contactContent;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final AppCompatTextView tvTitle;

    public ActivityContactBinding(Object _bindingComponent, View _root
        , FrameLayout contactContent, TitleBar titleBar, AppCompatTextView tvTitle
    ) {
        // Zero observable local fields; the class only gives typed access to these three views.
        super(_bindingComponent, _root, 0);
        this.contactContent = contactContent;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
    }
}
