/*
 * Declares the binding type for the hot-search block, which exposes only a RecyclerView and has no
 * variables, with a static bind helper for the item_hot layout.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ybioqcn.nkg.R;

public abstract class ItemHotBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recycler;

  public ItemHotBinding(Object _bindingComponent, View _root,
      RecyclerView recycler) {
    super(_bindingComponent, _root, 0);
    this.recycler = recycler;
  }

  public static ItemHotBinding bind(@NonNull View view) {
    // Casts the result of binding the view with the default component to this type.
    return (ItemHotBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_hot);
  }
}
