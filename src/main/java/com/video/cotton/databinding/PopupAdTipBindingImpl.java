/*
 * Binds the tip popup layout, which has views but no variables. The constructor maps the views
 * into slots, and the dirty flag only records that the initial binding has not yet run.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.cotton.app.R;

public class PopupAdTipBindingImpl extends PopupAdTipBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These ids put the tip, cancel and agree views in slots 1, 2 and 3; the constructor passes
    // slots 3, 2 and 1 in that order because the superclass takes agree, cancel and tip.
    sViewsWithIds.put(R.id.tv_tip, 1);
    sViewsWithIds.put(R.id.tv_cancel, 2);
    sViewsWithIds.put(R.id.tv_agree, 3);
  }

  public long dirtyFlags = -1;

  public PopupAdTipBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // With no variables, this one bit only makes hasPendingBindings true until executeBindings
      // clears it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // There is nothing to write to the views; clearing the flag is the whole binding step.
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  private PopupAdTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]
        );
    ((ShapeLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /* flag mapping
      flag 0 (0x1L): invalidate all
  flag mapping end*/
}
