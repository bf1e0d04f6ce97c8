/*
 * Keeps a live list's paging refresh layout and recycler as final fields, assigned once by a
 * subclass constructor.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

public abstract class FragmentLiveBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout liveRefresh;

  @NonNull
  public final RecyclerView liveRecycler;

  public FragmentLiveBinding(Object _bindingComponent, View _root,
      PageRefreshLayout liveRefresh, RecyclerView liveRecycler) {
    // Zero observable fields: nothing in this binding is watched for changes.
    super(_bindingComponent, _root, 0);
    this.liveRefresh = liveRefresh;
    this.liveRecycler = liveRecycler;
  }
}
