/*
 * Shows a HistoryData title in a text view and drives the icon's visibility from the size of its
 * history list. sViewsWithIds lets mapBindings place views found by resource id into fixed slots
 * next to the tagged ones. The constructor hands slots 4, 2 and 5 to the superclass as clear icon,
 * icon and recycler. setVariable and invalidateAll set bits 0x1 and 0x2, and executeBindings
 * consumes them, updating both views together.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.video.cotton.bean.DBHistory;
import com.video.cotton.bean.HistoryData;
import com.ybioqcn.nkg.R;

import java.util.List;

import app.binding.BindingAdapters;

public class ItemHistoryBindingImpl extends ItemHistoryBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.fr_container, 3);
    sViewsWithIds.put(R.id.iv_clear, 4);
    sViewsWithIds.put(R.id.recycler_history, 5);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final AppCompatTextView mboundView1;

  public ItemHistoryBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots in all: 0 is the root LinearLayout, 1 the title text, 2 the icon, and 3 to 5 the
    // id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ItemHistoryBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[4],
        (AppCompatImageView) bindings[2],
        (RecyclerView) bindings[5]);
    this.icon.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);

    this.mboundView1 = (AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (26 == variableId) {
      this.mHistory = (HistoryData) variable;
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(26);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The HistoryData is not observed, so only setVariable or invalidateAll refresh the views.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HistoryData history = mHistory;
    List<DBHistory> historyHistoryList = null;
    java.lang.String historyTitle = null;
    boolean historyHistoryListSizeInt6 = false;
    int historyHistoryListSize = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      if (history != null) {
        historyTitle = history.getTitle();
        historyHistoryList = history.getHistoryList();
      }

      // A null history or null list counts as size 0. With seven entries the size is 7 and 7 > 6
      // is true; with exactly six the flag is false.
      if (historyHistoryList != null) {
        historyHistoryListSize = historyHistoryList.size();
      }
      // the icon only shows once there are more than six entries
      historyHistoryListSizeInt6 = (historyHistoryListSize) > (6);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setGone(this.icon, historyHistoryListSizeInt6);
      BindingAdapters.setStringText(this.mboundView1, historyTitle);
    }
  }
}
