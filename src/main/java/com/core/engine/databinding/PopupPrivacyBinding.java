/*
 * Holds typed references to the privacy popup's three text views, which the subclass constructor
 * supplies. It passes 0 to ViewDataBinding as the count of observed local fields, because nothing
 * here is observed.
 */
package com.core.engine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PopupPrivacyBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView okText;

  @NonNull
  public final AppCompatTextView privacyText;

  static {
    NONE = 0;
  }

  public PopupPrivacyBinding(Object _bindingComponent, View _root,
      AppCompatTextView cancelText, AppCompatTextView okText, AppCompatTextView privacyText) {
    super(_bindingComponent, _root, 0);
    this.cancelText = cancelText;
    this.okText = okText;
    this.privacyText = privacyText;
  }
}
