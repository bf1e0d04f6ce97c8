/*
 * Declares the update popup's views and its one bindable UpdateData value, and leaves
 * setUpdateData to a subclass that turns the data into text and visibility. A caller gets an
 * instance by passing an already inflated view to bind, which uses the default binding component
 * and the popup_update layout id. The view fields are final and set once in the constructor.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.UpdateData;

public abstract class PopupUpdateBinding extends ViewDataBinding {
    public static final int NONE;

    @Bindable
    public UpdateData mUpdateData;

    @NonNull
    public final ShapeTextView laterButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final ShapeTextView updateButton;

    static {
        NONE = 0;
    }

    public PopupUpdateBinding(Object _bindingComponent, View _root,
        ShapeTextView laterButton, ProgressBar progressBar, AppCompatTextView contentText,
        ShapeTextView updateButton) {
        // The trailing 0 means no observable fields are registered, so changes inside the same
        // UpdateData object reach the views only through another setUpdateData call.
        super(_bindingComponent, _root, 0);
        this.laterButton = laterButton;
        this.progressBar = progressBar;
        this.contentText = contentText;
        this.updateButton = updateButton;
    }

    public abstract void setUpdateData(@Nullable UpdateData updateData);

    @NonNull
    public static PopupUpdateBinding bind(@NonNull View view) {
        return (PopupUpdateBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.video.cotton.R.layout.popup_update);
    }
}
