/*
 * Declares the single frame layout of the short player screen, passed in by the subclass; the
 * parent gets 0 observable fields.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityPlayerShortBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout frameRoot;

    public ActivityPlayerShortBinding(Object _bindingComponent, View _root
        , android.widget.FrameLayout frameRoot
    ) {
        super(_bindingComponent, _root, 0);
        this.frameRoot = frameRoot;
    }

}
