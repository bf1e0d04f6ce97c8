/*
 * Holds the details screen's list container, recycler and paging refresh layout as final fields. A
 * subclass constructor fills them once, after it has already located the views.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

public abstract class FragmentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RecyclerView playerRecycler;

  @NonNull
  public final PageRefreshLayout playerRefresh;

  public FragmentDetailsBinding(Object _bindingComponent, View _root,
      LinearLayout llComment, RecyclerView playerRecycler, PageRefreshLayout playerRefresh) {
    // The 0 tells the base class that no observable fields are tracked for this layout.
    super(_bindingComponent, _root, 0);
    this.llComment = llComment;
    this.playerRecycler = playerRecycler;
    this.playerRefresh = playerRefresh;
  }
}
