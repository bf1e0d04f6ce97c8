/*
 * Keeps the game screen's recycler, paging refresh layout and tab strip as final fields, set once
 * by a subclass constructor.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class FragmentGameBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView gameRecycler;

  @NonNull
  public final PageRefreshLayout gameRefresh;

  @NonNull
  public final KDTabLayout gameTabLayout;

  public FragmentGameBinding(Object _bindingComponent, View _root,
      RecyclerView gameRecycler, PageRefreshLayout gameRefresh, KDTabLayout gameTabLayout) {
    // The third argument counts observable fields; 0 means none are watched.
    super(_bindingComponent, _root, 0);
    this.gameRecycler = gameRecycler;
    this.gameRefresh = gameRefresh;
    this.gameTabLayout = gameTabLayout;
  }
}
