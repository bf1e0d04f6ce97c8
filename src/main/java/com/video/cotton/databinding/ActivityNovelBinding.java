/*
 * Abstract binding for a list screen. It holds a title bar, a PageRefreshLayout, a RecyclerView
 * and two text views as final fields, plus two bindable Integer variables, mCollectCount and
 * mDeleteCount. ActivityNovelBindingImpl implements the setters for those two variables.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNovelBinding extends ViewDataBinding {

     // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView deleteText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView editText;
    @NonNull
    public final com.drake.brv.PageRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.hjq.bar.TitleBar titleBar;
    // variables
      @Bindable
  public Integer mCollectCount;
    @Bindable
  public Integer mDeleteCount;
    public ActivityNovelBinding(Object _bindingComponent, View _root
        ,com.hjq.bar.TitleBar titleBar, com.drake.brv.PageRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.AppCompatTextView deleteText, androidx.appcompat.widget.AppCompatTextView editText) {
        // 0 observable fields: the two counts are plain variables, so their updates arrive only
        // through the setters, not through observers.
        super(_bindingComponent, _root, 0);
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.deleteText = deleteText;
        this.editText = editText;
    }

    // abstract setters for variables
        public abstract void setCollectCount(@Nullable Integer collectCount);
        public abstract void setDeleteCount(@Nullable Integer deleteCount);
}
