/*
 * Abstract binding for the change-source popup. It exposes the cancel and confirm text views and a
 * remember check box, and its static bind helper binds an already inflated view through the
 * default component.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChangeSourcePopupBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnCancel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnConfirm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox rememberCheckBox;

    static {
        DEFAULT_VALUE = 0;
    }

    public ChangeSourcePopupBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatTextView btnCancel, androidx.appcompat.widget.AppCompatTextView btnConfirm, androidx.appcompat.widget.AppCompatCheckBox rememberCheckBox) {
        super(_bindingComponent, _root, 0);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.rememberCheckBox = rememberCheckBox;
    }


    /**
     * Returns the binding for a view inflated from change_source_popup; the cast throws if that
     * view is bound to a different binding type.
     */
    @NonNull

    public static ChangeSourcePopupBinding bind(@NonNull View view) {

    
    return (ChangeSourcePopupBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.video.cotton.R.layout.change_source_popup);

    }
}
