/*
 * Finds the ad container and the close image by id and takes the outer frame as the root, then
 * keeps no bound state. setVariable accepts any id without storing it, and executeBindings only
 * clears the dirty flag set by invalidateAll.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ybioqcn.nkg.R;

public class LayoutAdControlViewBindingImpl extends LayoutAdControlViewBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // These ids put the ad container in slot 1 and the close image in slot 2, while slot 0 stays
    // the root, which matches the casts in the constructor below.
    sViewsWithIds.put(R.id.ad_container, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
  }

  public LayoutAdControlViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private LayoutAdControlViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (FrameLayout) bindings[1]
        , (FrameLayout) bindings[0]
        , (AppCompatImageView) bindings[2]
        );
    this.outerFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 makes hasPendingBindings return true until executeBindings clears it.
      mDirtyFlags = 0x1;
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
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
