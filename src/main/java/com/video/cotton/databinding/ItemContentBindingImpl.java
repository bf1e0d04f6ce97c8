/*
 * Copies the image URL, title, type name, tag and blurb of a SearchContentDataItem into one image
 * view and four text views. setVariable stores the item and sets bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings takes and clears the flags under the lock, then writes all five views
 * in one step whenever either bit is set. The item is not registered as an observer, so a change
 * to its properties shows only after it is set again.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.SearchContentData;

import app.binding.BindingAdapters;

public class ItemContentBindingImpl extends ItemContentBinding {

  /**
   * Bit 0x1 means the item was replaced and 0x2 a full rebind; the initial -1 is narrowed to 0x2
   * by the constructor's invalidateAll.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final AppCompatTextView mboundView2;

  @NonNull
  public final ShapeTextView mboundView3;

  @NonNull
  public final AppCompatTextView mboundView4;

  @NonNull
  public final AppCompatTextView mboundView5;

  public ItemContentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  private ItemContentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // mapBindings puts the container root in slot 0 and the image in slot 1, so the superclass
    // receives them in that order; slots 2 to 5 are the text views.
    super(bindingComponent, root, (AppCompatImageView) bindings[1],
        (LinearLayout) bindings[0]);
    this.image.setTag(null);
    this.container.setTag(null);

    this.mboundView2 = (AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ShapeTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (AppCompatTextView) bindings[5];
    this.mboundView5.setTag(null);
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
    // Only id 26 is accepted. The value is cast to SearchContentDataItem, so another object type
    // under that id throws ClassCastException.
    if (26 == variableId) {
      this.mItem = (SearchContentData.SearchContentDataItem) variable;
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
    // Nothing is observed, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SearchContentData.SearchContentDataItem item = mItem;
    java.lang.String itemBlurb = null;
    java.lang.String itemTag = null;
    java.lang.String itemTitle = null;
    java.lang.String itemType_name = null;
    java.lang.String itemPic = null;

    // With a null item every value stays null and the five views are still written, clearing them.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        itemBlurb = item.getBlurb();
        itemTag = item.getTag();
        itemTitle = item.getTitle();
        itemPic = item.getPic();
        itemType_name = item.getType_name();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.loadImage(this.image, itemPic, null, 6);
      BindingAdapters.setStringText(this.mboundView2, itemTitle);
      BindingAdapters.setStringText(this.mboundView3, itemType_name);
      BindingAdapters.setStringText(this.mboundView4, itemTag);
      BindingAdapters.setStringText(this.mboundView5, itemBlurb);
    }
  }
}
