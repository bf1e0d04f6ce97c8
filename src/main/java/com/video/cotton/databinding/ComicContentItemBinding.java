/*
 * Declares the single image view of a comic page item; there are no bindable variables, and the
 * subclass only maps views.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cotton.app.R;

public abstract class ComicContentItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivImg;

  public ComicContentItemBinding(Object _bindingComponent, View _root,
      AppCompatImageView ivImg) {
    // No observable slots are needed.
    super(_bindingComponent, _root, 0);
    this.ivImg = ivImg;
  }

  /**
   * Binds an existing comic_content_item root and casts the result to this type.
   */
  public static ComicContentItemBinding bind(@NonNull View view) {
    return (ComicContentItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.comic_content_item);
  }
}
