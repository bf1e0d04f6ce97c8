/*
 * Holds the views of a home tab page as final fields: the recycler, paging refresh layout, history
 * icon, search bar and a top container. A subclass fills them from views it has already found.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class FragmentHomeChildBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView homeRecycler;

  @NonNull
  public final PageRefreshLayout homeRefresh;

  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final LinearLayout llTopNovel;

  public FragmentHomeChildBinding(Object _bindingComponent, View _root,
      RecyclerView homeRecycler, PageRefreshLayout homeRefresh, AppCompatImageView ivHistory,
      ShapeLinearLayout llSearch, LinearLayout llTopNovel) {
    // Passing 0 registers no observable fields, so the base class has no data to watch for this
    // layout.
    super(_bindingComponent, _root, 0);
    this.homeRecycler = homeRecycler;
    this.homeRefresh = homeRefresh;
    this.ivHistory = ivHistory;
    this.llSearch = llSearch;
    this.llTopNovel = llTopNovel;
  }
}
