/*
 * Declares the view references and the bindable name for an exit popup with a container frame and
 * cancel and exit text views. The generated subclass assigns them and implements setName. The
 * static bind attaches a binding to an inflated view through the default component.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PopupExitBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvExit;

  /**
   * Read through getName and changed via setName, which flags a rebind.
   */
  @Bindable
  public String mName;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public PopupExitBinding(Object _bindingComponent, View _root,
      FrameLayout frContainer, AppCompatTextView tvCancel, AppCompatTextView tvExit) {
    // Zero observed local fields, matching LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.frContainer = frContainer;
    this.tvCancel = tvCancel;
    this.tvExit = tvExit;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static PopupExitBinding bind(@NonNull View view) {
    return (PopupExitBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.video.cotton.R.layout.popup_exit);
  }
}
