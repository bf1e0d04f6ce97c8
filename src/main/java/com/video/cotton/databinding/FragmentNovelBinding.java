/*
 * Declares the novel binding, which holds a banner, a type list and a PageRefreshLayout, all
 * supplied by the subclass from the inflated root.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentNovelBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView recyclerType;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  public FragmentNovelBinding(Object _bindingComponent, View _root,
      Banner banner, RecyclerView recyclerType, PageRefreshLayout refreshLayout) {
    // Passes 0 because this binding observes no local fields.
    super(_bindingComponent, _root, 0);
    this.banner = banner;
    this.recyclerType = recyclerType;
    this.refreshLayout = refreshLayout;
  }
}
