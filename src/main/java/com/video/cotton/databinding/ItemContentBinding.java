/*
 * Declares the binding type for a search-result row, exposing the image view, the LinearLayout
 * container and a bindable SearchContentDataItem for an implementing class to fill.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.SearchContentData;

public abstract class ItemContentBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout container;

  @Bindable
  public SearchContentData.SearchContentDataItem mItem;

  public ItemContentBinding(Object _bindingComponent, View _root,
      AppCompatImageView image, LinearLayout container) {
    // Reserves zero observer slots, so the item's own property changes are never watched.
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.container = container;
  }
}
