/*
 * Builds the privacy popup binding. mapBindings walks the inflated tree and fills a four-slot
 * array: slot 0 is the root and slots 1 to 3 hold the ids in viewIdToIndex. The private
 * constructor casts these slots and hands them to the superclass. The binding has no variables or
 * observed fields, so a rebind only clears dirtyFlags.
 */
package com.core.engine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.shape.layout.ShapeLinearLayout;

public class PopupPrivacyBindingImpl extends PopupPrivacyBinding {
  @Nullable
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static{
    viewIdToIndex.put(com.core.engine.R.id.tvPrivacy, 1);
    viewIdToIndex.put(com.core.engine.R.id.tv_cancel, 2);
    viewIdToIndex.put(com.core.engine.R.id.tv_ok, 3);
  }

  public long dirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public PopupPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdToIndex));
  }

  private PopupPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order follows viewIdToIndex, not parameter order: slot 2 (tv_cancel) becomes
    // cancelText, slot 3 (tv_ok) becomes okText, and slot 1 (tvPrivacy) becomes privacyText.
    super(bindingComponent, root,
              (androidx.appcompat.widget.AppCompatTextView) bindings[2],
              (androidx.appcompat.widget.AppCompatTextView) bindings[3],
              (androidx.appcompat.widget.AppCompatTextView) bindings[1]
    );
    ((ShapeLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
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
