/*
 * Abstract binding that keeps a layout's TitleBar, two ShapeEditText inputs, a ShapeTextView and
 * two TextViews as final fields, plus a bindable LoginViewModel. The 2 passed to the superclass
 * reserves two observable-field slots, which the subclass fills with LiveData read from the view
 * model. Setting the view model is left to the abstract setViewModel.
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
import com.video.cotton.ui.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final ShapeTextView btnLogin;

    @NonNull
    public final ShapeEditText etAccount;

    @NonNull
    public final ShapeEditText etPassword;

    /**
     * Set only through setViewModel and may be null. In that case the subclass writes null text
     * into both inputs.
     */
    @Bindable
    public LoginViewModel mViewModel;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvForgotPassword;

    @NonNull
    public final TextView tvToRegister;

    public ActivityLoginBinding(Object _bindingComponent, View _root, ShapeTextView btnLogin, ShapeEditText etAccount, ShapeEditText etPassword, TitleBar titleBar, TextView tvForgotPassword, TextView tvToRegister) {
        super(_bindingComponent, _root, 2);
        this.btnLogin = btnLogin;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.titleBar = titleBar;
        this.tvForgotPassword = tvForgotPassword;
        this.tvToRegister = tvToRegister;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
