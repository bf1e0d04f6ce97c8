/*
 * Shows a SearchHot entry as its key id, its title and an icon chosen by its sort order.
 * setVariable stores the entry with bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * clears both under the lock, reads the three properties and, when either bit was set, writes all
 * three views at once. The entry is not observed, so edits to it appear only after it is set
 * again.
 */
package com.video.cotton.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.video.cotton.bean.ConfigData;
import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class ItemHotChildBindingImpl extends ItemHotChildBinding {

  public long mDirtyFlags = -1L;

  @NonNull
  public final AppCompatTextView mboundView1;

  @NonNull
  public final AppCompatTextView mboundView2;

  @NonNull
  public final AppCompatImageView mboundView3;

  public ItemHotChildBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the container root, 1 and 2 the text views, and 3 the image view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private ItemHotChildBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[0]
        );
    this.container.setTag(null);

    this.mboundView1 = (AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (AppCompatImageView) bindings[3];
    this.mboundView3.setTag(null);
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
      this.mHot = (ConfigData.SearchHot) variable;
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
    ConfigData.SearchHot hot = mHot;
    boolean hotSort_orderThemeAppCompatImageViewCompatDrawable = false;
    Drawable mboundView3AndroidDrawableIconHotMboundView3AndroidDrawableIconDown = null;
    int hotKeyid = 0;
    java.lang.String hotTitle = null;
    int hotSort_order = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null entry the sort order and key id stay 0 and the title stays null, so the row
      // shows the down icon and setIntText gets 0.
      if (hot != null) {
        hotSort_order = hot.getSort_order();
        hotKeyid = hot.getKeyid();
        hotTitle = hot.getTitle();
      }

      // Only an exact value of 1 counts: sort order 1 gives true, while 0, 2 or any other value
      // gives false.
      hotSort_orderThemeAppCompatImageViewCompatDrawable = hotSort_order == 1;
      // Bits 0x8 and 0x4 are ORed into the local snapshot only, not into mDirtyFlags, and record
      // which icon branch was taken.
      if((dirtyFlags & 0x3L) != 0) {
        if(hotSort_orderThemeAppCompatImageViewCompatDrawable) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }

      // sort order 1 gets the hot icon, everything else the down icon
      mboundView3AndroidDrawableIconHotMboundView3AndroidDrawableIconDown = AppCompatResources.getDrawable(mboundView3.getContext(),
          hotSort_orderThemeAppCompatImageViewCompatDrawable ? R.drawable.icon_hot : R.drawable.icon_down);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setIntText(this.mboundView1, hotKeyid);
      BindingAdapters.setStringText(this.mboundView2, hotTitle);
      // ViewBindingAdapter.setBackground installs the chosen drawable as the image view's
      // background, not as its image source. The drawable is fetched from resources again on every
      // pass.
      ViewBindingAdapter.setBackground(this.mboundView3, mboundView3AndroidDrawableIconHotMboundView3AndroidDrawableIconDown);
    }
  }
}
