/*
 * Declares a binding with a RecyclerView, a title text view and a bindable String named content,
 * which a subclass sets through setContent.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSystemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds the value passed to setContent. Writing this field directly bypasses whatever the
   * subclass setter does.
   */
  @Bindable
  public String content;

  public FragmentSystemBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  public abstract void setContent(@Nullable String content);
}
