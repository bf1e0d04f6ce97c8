/*
 * Holds the rank screen's app bar, tab layout, pager and title bar as final fields that the
 * constructor sets once. It declares no bindable variables, and the 0 passed up means no fields
 * are observed.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class ActivityRankBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final KDTabLayout rankTabs;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TitleBar titleBar;

  public ActivityRankBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, KDTabLayout rankTabs, ViewPager2 pager, TitleBar titleBar) {
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.rankTabs = rankTabs;
    this.pager = pager;
    this.titleBar = titleBar;
  }
}
