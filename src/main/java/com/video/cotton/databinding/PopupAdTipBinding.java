/*
 * Holds the three text views of a tip popup (agree, cancel and the tip itself), with no bindable
 * variables, and offers a static bind for an inflated popup_ad_tip view.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

abstract public class PopupAdTipBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvTip;

  static {
    DEFAULT_VALUE = 0;
  }

  public PopupAdTipBinding(Object _bindingComponent, View _root, AppCompatTextView tvAgree,
      AppCompatTextView tvCancel, AppCompatTextView tvTip) {
    super(_bindingComponent, _root, 0);
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvTip = tvTip;
  }

  /**
   * Looks the binding up with the default component and the popup_ad_tip layout id, and casts the
   * result to this type.
   */
  @NonNull
  public static PopupAdTipBinding bind(@NonNull View view) {
    return (PopupAdTipBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.video.cotton.R.layout.popup_ad_tip);
  }
}
