/*
 * Declares the typed view references and the bindable text for an exchange popup: an amount field,
 * error and title texts, and cancel and exchange buttons. A generated subclass fills them in its
 * constructor and implements setText. The static bind wraps an already inflated view by looking up
 * this layout through the default binding component.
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

public abstract class PopupExchangeBinding extends ViewDataBinding {
  /**
   * Zero, matching the 0 passed to super: this binding watches no observable fields.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ShapeTextView btnCancel;

  @NonNull
  public final ShapeTextView btnExchange;

  @NonNull
  public final ShapeEditText etAmount;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written through setText in the subclass, which also schedules a rebind.
   */
  @Bindable
  public String mText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public PopupExchangeBinding(Object _bindingComponent, View _root,
      ShapeTextView btnCancel, ShapeTextView btnExchange, ShapeEditText etAmount, TextView tvError,
      TextView tvTitle) {
    super(_bindingComponent, _root, 0);
    this.btnCancel = btnCancel;
    this.btnExchange = btnExchange;
    this.etAmount = etAmount;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  public abstract void setText(@Nullable String text);

  @NonNull
  public static PopupExchangeBinding bind(@NonNull View view) {
    // The cast relies on the layout id resolving to this binding type.
    return (PopupExchangeBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.video.cotton.R.layout.popup_exchange);
  }
}
