/*
 * Builds the share popup binding the same way. mapBindings fills a six-slot array: slot 0 is the
 * root and slots 1 to 5 hold the close icon and the four share entries from viewIdToIndex. The
 * private constructor casts each slot to the type the superclass expects. dirtyFlags goes from -1
 * to 1 when invalidateAll runs and to 0 after executeBindings, and no view is updated along the
 * way.
 */
package com.core.engine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.shape.layout.ShapeLinearLayout;

public class PopupShareBindingImpl extends PopupShareBinding {
  @Nullable
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static{
    viewIdToIndex.put(com.core.engine.R.id.iv_close, 1);
    viewIdToIndex.put(com.core.engine.R.id.ll_qq, 2);
    viewIdToIndex.put(com.core.engine.R.id.ll_qz, 3);
    viewIdToIndex.put(com.core.engine.R.id.ll_wx, 4);
    viewIdToIndex.put(com.core.engine.R.id.ll_circle, 5);
  }

  public long dirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public PopupShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdToIndex));
  }

  private PopupShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, so the slots are reordered: 1 (iv_close),
    // then 5 (ll_circle), 2 (ll_qq), 3 (ll_qz) and 4 (ll_wx).
    super(bindingComponent, root,
              (androidx.appcompat.widget.AppCompatImageView) bindings[1],
              (android.widget.LinearLayout) bindings[5],
              (android.widget.LinearLayout) bindings[2],
              (android.widget.LinearLayout) bindings[3],
              (android.widget.LinearLayout) bindings[4]
    );
    ((ShapeLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
