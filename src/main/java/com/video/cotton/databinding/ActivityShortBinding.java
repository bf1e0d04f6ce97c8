/*
 * Base binding for a layout that exposes its history icon, search bar and top layout views to
 * callers.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class ActivityShortBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final LinearLayout llTopNovel;

  /**
   * The subclass locates these views and passes them in; zero observed local fields are
   * registered.
   */
  public ActivityShortBinding(Object _bindingComponent, View _root,
      AppCompatImageView ivHistory, ShapeLinearLayout llSearch, LinearLayout llTopNovel) {
    super(_bindingComponent, _root, 0);
    this.ivHistory = ivHistory;
    this.llSearch = llSearch;
    this.llTopNovel = llTopNovel;
  }
}
