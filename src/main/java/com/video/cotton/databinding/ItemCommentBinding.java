/*
 * Declares the binding type for a comment row: it exposes one bindable Comment and reserves no
 * observed fields.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.Comment;

public abstract class ItemCommentBinding extends ViewDataBinding {

  @Bindable
  public Comment comment;

  public ItemCommentBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
