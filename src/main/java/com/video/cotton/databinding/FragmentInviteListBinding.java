/*
 * Holds an invite list's paging refresh layout and recycler as final fields. A subclass assigns
 * them once, after it has already located the views.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

public abstract class FragmentInviteListBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout inviteRefresh;

  @NonNull
  public final RecyclerView inviteRecycler;

  public FragmentInviteListBinding(Object _bindingComponent, View _root,
      PageRefreshLayout inviteRefresh, RecyclerView inviteRecycler) {
    // The 0 means no observable fields are watched.
    super(_bindingComponent, _root, 0);
    this.inviteRefresh = inviteRefresh;
    this.inviteRecycler = inviteRecycler;
  }
}
