/*
 * Abstract binding that keeps a layout's TitleBar, four ShapeEditText inputs, a ShapeTextView and
 * a TextView as final fields, with a bindable LoginRegisterViewModel set through the abstract
 * setViewModel. The 4 passed to the superclass reserves four observable-field slots for the
 * subclass to register.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.ui.LoginRegisterViewModel;

public abstract class ActivityLoginRegisterBinding extends ViewDataBinding {

    @NonNull
    public final ShapeTextView btnRegister;

    @NonNull
    public final ShapeEditText etCode;

    @NonNull
    public final ShapeEditText etConfirmPassword;

    @NonNull
    public final ShapeEditText etPasswordInput;

    @NonNull
    public final ShapeEditText etPhone;

    /**
     * Assigned by the subclass's setViewModel and may be null until then.
     */
    @Bindable
    public LoginRegisterViewModel mViewModel;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvLogin;

    /**
     * The parameter order (phone, code, password, confirm) differs from the field declaration
     * order. Callers must pass each view in parameter order, because the constructor stores them
     * without checks.
     */
    public ActivityLoginRegisterBinding(Object _bindingComponent, View _root, ShapeTextView btnRegister, ShapeEditText etPhone, ShapeEditText etCode, ShapeEditText etPasswordInput, ShapeEditText etConfirmPassword, TitleBar titleBar, TextView tvLogin) {
        super(_bindingComponent, _root, 4);
        this.btnRegister = btnRegister;
        this.etPhone = etPhone;
        this.etCode = etCode;
        this.etPasswordInput = etPasswordInput;
        this.etConfirmPassword = etConfirmPassword;
        this.titleBar = titleBar;
        this.tvLogin = tvLogin;
    }

    public abstract void setViewModel(@Nullable LoginRegisterViewModel viewModel);
}
