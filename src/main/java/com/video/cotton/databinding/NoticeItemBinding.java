/*
 * Base binding for a notice row with no exposed views, no variables and no observed fields.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NoticeItemBinding extends ViewDataBinding {

  public NoticeItemBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

}
