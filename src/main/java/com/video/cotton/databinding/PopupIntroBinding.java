/*
 * Declares the title bar reference and the bindable Detail for an intro popup. The generated
 * subclass fills in the title bar and turns the Detail into texts. The static bind attaches a
 * binding to an inflated view through the default component.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.video.cotton.bean.Detail;

public abstract class PopupIntroBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Exposed through getDetail and changed via setDetail, which schedules a rebind.
   */
  @Bindable
  public Detail mDetail;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public PopupIntroBinding(Object _bindingComponent, View _root,
      TitleBar titleBar) {
    super(_bindingComponent, _root, 0);
    this.titleBar = titleBar;
  }

  public abstract void setDetail(@Nullable Detail detail);

  @Nullable
  public Detail getDetail() {
    return mDetail;
  }

  @NonNull
  public static PopupIntroBinding bind(@NonNull View view) {
    return (PopupIntroBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.video.cotton.R.layout.popup_intro);
  }
}
