/*
 * Declares the registration screen's views, from the text inputs and action buttons to the avatar,
 * agreement and login rows, plus a bindable RegisterViewModel whose setter is left to a subclass.
 * Every view field is final and set once by the constructor in parameter order. The constructor
 * passes 10 to ViewDataBinding as its count of local observable fields, where the screens with no
 * observed data pass 0.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.ui.RegisterViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView registerButton;

  @NonNull
  public final ShapeTextView sendCodeButton;

  @NonNull
  public final ShapeEditText accountInput;

  @NonNull
  public final ShapeEditText passwordInput;

  @NonNull
  public final ShapeEditText confirmPasswordInput;

  @NonNull
  public final ShapeEditText codeInput;

  @NonNull
  public final ShapeEditText inviteInput;

  @NonNull
  public final ShapeEditText nicknameInput;

  @NonNull
  public final ShapeEditText emailInput;

  @NonNull
  public final ShapeEditText phoneInput;

  @NonNull
  public final ShapeEditText captchaInput;

  @NonNull
  public final ShapeEditText referralInput;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView privacyText;

  /**
   * A nullable holder for the screen's view model, which subclasses assign in setViewModel.
   */
  @Bindable
  public RegisterViewModel mViewModel;

  public ActivityRegisterBinding(Object _bindingComponent, View _root,
      ShapeTextView registerButton, ShapeTextView sendCodeButton, ShapeEditText accountInput,
      ShapeEditText passwordInput, ShapeEditText confirmPasswordInput, ShapeEditText codeInput,
      ShapeEditText inviteInput, ShapeEditText nicknameInput, ShapeEditText emailInput,
      ShapeEditText phoneInput, ShapeEditText captchaInput, ShapeEditText referralInput,
      ImageView avatarImage, LinearLayout agreementLayout, LinearLayout loginLayout,
      TitleBar titleBar, TextView loginText, TextView agreementText, TextView privacyText) {
    // 10 is the number of local field slots ViewDataBinding sets aside for observed values, so a
    // subclass has to keep its local field ids below this count.
    super(_bindingComponent, _root, 10);
    this.registerButton = registerButton;
    this.sendCodeButton = sendCodeButton;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.codeInput = codeInput;
    this.inviteInput = inviteInput;
    this.nicknameInput = nicknameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.captchaInput = captchaInput;
    this.referralInput = referralInput;
    this.avatarImage = avatarImage;
    this.agreementLayout = agreementLayout;
    this.loginLayout = loginLayout;
    this.titleBar = titleBar;
    this.loginText = loginText;
    this.agreementText = agreementText;
    this.privacyText = privacyText;
  }

  /**
   * This is abstract here, so the subclass decides how a new model reaches the views. A null model
   * is allowed.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);
}
