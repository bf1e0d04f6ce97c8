/*
 * Binds the avatar popup layout, which has two id-mapped views and no variables; the dirty flag
 * exists only so the initial pass counts as pending until executeBindings clears it.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.cotton.app.R;

public class PopupAvatarBindingImpl extends PopupAvatarBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // ref_header fills slot 1 and recycler_header slot 2; the constructor hands slot 2 to the
    // recycler parameter and slot 1 to the refresh layout, matching the superclass's parameter
    // order.
    sViewsWithIds.put(R.id.ref_header, 1);
    sViewsWithIds.put(R.id.recycler_header, 2);
  }

  public long dirtyFlags = -1;

  public PopupAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the LinearLayout root at 0 plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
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
    // No variables exist, so clearing the flag is all this step does.
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  private PopupAvatarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[2],
        (PageRefreshLayout) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /* flag mapping
      flag 0 (0x1L): invalidate all
  flag mapping end*/
}
