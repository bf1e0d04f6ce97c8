/*
 * Declares the record list screen's views and a nullable Integer count, which its subclass uses to
 * style the delete and count texts. The views are final fields that the constructor sets once.
 * setDelCount is abstract so the subclass can mark the count dirty and request a rebind.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;

public abstract class ActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView delText;

  @NonNull
  public final AppCompatTextView collectText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Null is allowed, and the subclass treats null the same as 0 when it chooses texts and colors.
   */
  @Bindable
  public Integer mDelCount;

  public ActivityRecordBinding(Object _bindingComponent, View _root,
      AppCompatTextView delText, AppCompatTextView collectText, AppCompatTextView countText,
      LinearLayout bottomBar, RecyclerView recordList, PageRefreshLayout refreshLayout,
      TitleBar titleBar) {
    super(_bindingComponent, _root, 0);
    this.delText = delText;
    this.collectText = collectText;
    this.countText = countText;
    this.bottomBar = bottomBar;
    this.recordList = recordList;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  public abstract void setDelCount(@Nullable Integer delCount);
}
