/*
 * Declares the withdraw popup's views and one bindable message string. The views are the cancel
 * and withdraw buttons, edit fields for account, real name and amount, and an error text. The
 * subclass implements setMessage, and getMessage returns the last value stored in mMessage, which
 * is null before any set. bind attaches to a view already inflated from popup_withdraw, using the
 * default binding component.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public abstract class PopupWithdrawBinding extends ViewDataBinding {
    public static final int NONE;

    @Bindable
    public String mMessage;

    @NonNull
    public final ShapeTextView btnCancel;

    @NonNull
    public final ShapeTextView btnWithdraw;

    @NonNull
    public final ShapeEditText accountEdit;

    @NonNull
    public final ShapeEditText realNameEdit;

    @NonNull
    public final ShapeEditText amountEdit;

    @NonNull
    public final TextView errorText;

    static {
        NONE = 0;
    }

    public PopupWithdrawBinding(Object _bindingComponent, View _root,
        ShapeTextView btnCancel, ShapeTextView btnWithdraw, ShapeEditText accountEdit,
        ShapeEditText realNameEdit, ShapeEditText amountEdit, TextView errorText) {
        // Passing 0 observable fields means the message changes only through setMessage.
        super(_bindingComponent, _root, 0);
        this.btnCancel = btnCancel;
        this.btnWithdraw = btnWithdraw;
        this.accountEdit = accountEdit;
        this.realNameEdit = realNameEdit;
        this.amountEdit = amountEdit;
        this.errorText = errorText;
    }

    public abstract void setMessage(@Nullable String message);

    @Nullable
    public String getMessage() {
      return mMessage;
    }

    @NonNull
    public static PopupWithdrawBinding bind(@NonNull View view) {
        return (PopupWithdrawBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.video.cotton.R.layout.popup_withdraw);
    }
}
