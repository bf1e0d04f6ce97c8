/*
 * Declares a binding with three image views and a plain View named stateView, all passed in by the
 * subclass and kept as final fields. It has no bindable variables.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentShortBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final View stateView;

  public FragmentShortBinding(Object _bindingComponent, View _root,
      AppCompatImageView ivCollect, AppCompatImageView ivHistory, AppCompatImageView ivSearch,
      View stateView) {
    super(_bindingComponent, _root, 0);
    this.ivCollect = ivCollect;
    this.ivHistory = ivHistory;
    this.ivSearch = ivSearch;
    this.stateView = stateView;
  }
}
