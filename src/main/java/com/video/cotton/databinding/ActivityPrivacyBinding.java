/*
 * Declares the privacy screen's container, divider and progress bar views plus one bindable name
 * string. The subclass supplies the views and must implement setName, while getName returns mName
 * as it stands.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityPrivacyBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final android.widget.ProgressBar progressBar;


    // variables
    @Bindable
    protected String mName;
    public ActivityPrivacyBinding(Object _bindingComponent, View _root
        , android.widget.ProgressBar progressBar
        , View divider
        , android.widget.FrameLayout container
    ) {
        // 0 observable fields are passed to the parent, so the name string is not watched through
        // field registration.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.divider = divider;
        this.progressBar = progressBar;
    }
    public abstract void setName(@Nullable String Name);
    @Nullable
    public String getName() {
        return mName;
    }
}
