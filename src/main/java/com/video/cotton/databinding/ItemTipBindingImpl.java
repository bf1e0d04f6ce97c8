/*
 * Shows a tip item's vod_name in a text view inside a root LinearLayout. setVariable stores the
 * item and sets bit 0x1, and invalidateAll sets 0x2. executeBindings copies and clears the bits,
 * then writes the name when either is set. The item is never registered as observable, so edits to
 * it show only after setVariable or invalidateAll runs again.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.TipData;

import app.binding.BindingAdapters;

public class ItemTipBindingImpl extends ItemTipBinding {

  @NonNull
  public final AppCompatTextView nameText;

  public ItemTipBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two views are mapped: slot 0 is the root layout and slot 1 is the name text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.nameText = (AppCompatTextView) bindings[1];
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings treats as a full
      // rebind.
      mDirtyFlags = 2l;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 26 is the id of the bound item variable
    if (26 == variableId) {
      this.mTipItem = (TipData.TipDataItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1l;
      }
      notifyPropertyChanged(26);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable slots exist here, so there is nothing to react to.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxTipItemVodName = null;
    com.video.cotton.bean.TipData.TipDataItem tipItem = mTipItem;

    if ((dirtyFlags & 0x3l) != 0) {
      // A null item leaves the text null, and the view is still written with it.
      if (tipItem != null) {
        // read tipItem.vod_name
        androidxDatabindingViewDataBindingSafeUnboxTipItemVodName = tipItem.getVod_name();
      }
    }
    if ((dirtyFlags & 0x3l) != 0) {
      BindingAdapters.setStringText(this.nameText, androidxDatabindingViewDataBindingSafeUnboxTipItemVodName);
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll runs after this initializer and
   * sets it to 2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
