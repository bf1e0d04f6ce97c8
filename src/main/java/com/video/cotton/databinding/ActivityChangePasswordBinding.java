/*
 * Holds the change-password screen's views, three password inputs, a confirm button and a title
 * bar, each assigned once in the constructor from the arguments ActivityChangePasswordBindingImpl
 * passes.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {

    @NonNull
    public final com.hjq.shape.view.ShapeTextView confirmButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText confirmPasswordEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText currentPasswordEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText newPasswordEdit;
    @NonNull
    public final com.hjq.bar.TitleBar titleBar;

    /**
     * Parameters run in alphabetical field order rather than screen order, so callers must match
     * them by name; the 0 given to ViewDataBinding means no observed local fields.
     */
    public ActivityChangePasswordBinding(Object _bindingComponent, View _root
        , com.hjq.shape.view.ShapeTextView confirmButton
        , androidx.appcompat.widget.AppCompatEditText confirmPasswordEdit
        , androidx.appcompat.widget.AppCompatEditText currentPasswordEdit
        , androidx.appcompat.widget.AppCompatEditText newPasswordEdit
        , com.hjq.bar.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.currentPasswordEdit = currentPasswordEdit;
        this.newPasswordEdit = newPasswordEdit;
        this.titleBar = titleBar;
    }
}
