/*
 * Puts a DBHistory's key into the label, which is also the root view. setVariable marks bit 0x1
 * and invalidateAll bit 0x2. executeBindings clears them under the lock and writes the label when
 * either is set.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.DBHistory;

import app.binding.BindingAdapters;

public class ItemHistoryChildBindingImpl extends ItemHistoryChildBinding {

  public long mDirtyFlags = -1L;

  public ItemHistoryChildBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The layout maps to a single slot, the root ShapeTextView, so the array is indexed directly
    // and not kept.
    super(bindingComponent, root,
        (ShapeTextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
    this.label.setTag(null);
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
    // Id 26 is the only one accepted; anything else returns false and leaves the flags alone.
    if (26 == variableId) {
      this.mHistory = (DBHistory) variable;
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
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DBHistory history = mHistory;
    java.lang.String historyKey = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null history leaves the key null, and setStringText still receives it, so a cleared
      // variable blanks the label.
      if (history != null) {
        historyKey = history.getKey();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setStringText(this.label, historyKey);
    }
  }
}
