/*
 * Base binding for a layout holding a TitleBar, a paging refresh layout and a RecyclerView; it
 * only stores the three views its subclass passes in and declares no bindable variables.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;

public abstract class FragmentTopicBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar rankBar;

  @NonNull
  public final RecyclerView topicRecycler;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  public FragmentTopicBinding(Object _bindingComponent, View _root, TitleBar rankBar,
      RecyclerView topicRecycler, PageRefreshLayout refreshLayout) {
    // The 0 is the count of observed local fields, so no field listeners are set up.
    super(_bindingComponent, _root, 0);
    this.rankBar = rankBar;
    this.topicRecycler = topicRecycler;
    this.refreshLayout = refreshLayout;
  }
}
