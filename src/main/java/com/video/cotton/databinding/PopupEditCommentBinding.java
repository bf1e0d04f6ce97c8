/*
 * Holds the handles for a comment-editing popup, a ShapeEditText for the text and a ShapeTextView
 * for sending, with no bindable variables; the static bind attaches to an inflated
 * popup_edit_comment view.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

abstract public class PopupEditCommentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ShapeEditText commentInput;

  @NonNull
  public final ShapeTextView tvSend;

  static {
    DEFAULT_VALUE = 0;
  }

  public PopupEditCommentBinding(Object _bindingComponent, View _root,
      ShapeEditText commentInput, ShapeTextView tvSend) {
    super(_bindingComponent, _root, 0);
    this.commentInput = commentInput;
    this.tvSend = tvSend;
  }

  /**
   * Uses the default component and the popup_edit_comment layout id, and casts the result to this
   * type.
   */
  @NonNull
  public static PopupEditCommentBinding bind(@NonNull View view) {
    return (PopupEditCommentBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.video.cotton.R.layout.popup_edit_comment);
  }
}
