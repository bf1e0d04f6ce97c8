/*
 * Holds typed references to a notice popup's content text and OK button, assigned by the generated
 * subclass. The static bind wraps an inflated view through the default component.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

public abstract class PopupNoticeBinding extends ViewDataBinding {
  /**
   * Zero observed fields, the same count passed to super.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final AppCompatTextView tvNoticeContent;

  @NonNull
  public final ShapeTextView tvOk;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public PopupNoticeBinding(Object _bindingComponent, View _root,
      AppCompatTextView tvNoticeContent, ShapeTextView tvOk) {
    super(_bindingComponent, _root, 0);
    this.tvNoticeContent = tvNoticeContent;
    this.tvOk = tvOk;
  }

  @NonNull
  public static PopupNoticeBinding bind(@NonNull View view) {
    return (PopupNoticeBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.video.cotton.R.layout.popup_notice);
  }
}
