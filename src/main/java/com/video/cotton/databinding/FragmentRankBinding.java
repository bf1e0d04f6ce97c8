/*
 * Declares the rank binding, which holds a RecyclerView and the PageRefreshLayout that serves as
 * the root.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

public abstract class FragmentRankBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerRank;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  /**
   * Both views come from the subclass's slot array and are stored unchanged.
   */
  public FragmentRankBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerRank, PageRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, 0);
    this.recyclerRank = recyclerRank;
    this.refreshLayout = refreshLayout;
  }
}
