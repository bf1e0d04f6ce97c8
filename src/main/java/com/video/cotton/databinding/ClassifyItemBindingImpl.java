/*
 * Concrete binding for one category item that shows a library's picture in the cover image and its
 * title in the text view. setVariable and invalidateAll mark bits in mDirtyFlags and request a
 * rebind, and executeBindings reads the library once and updates both views.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.video.cotton.bean.Library;

import app.binding.BindingAdapters;

public class ClassifyItemBindingImpl extends ClassifyItemBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCover;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  public ClassifyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root layout, 1 the cover image and 2 the title; there are no id-only
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ClassifyItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.LinearLayout) bindings[0]
        );
    this.ivCover = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.ivCover.setTag(null);
    this.rootLayout.setTag(null);
    this.tvTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The library is stored without observation, so later edits to its title or picture have no
    // effect until it is set again.
    if (26 == variableId) {
      this.mLibrary = (Library) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock lets setters that run concurrently queue
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // library.pic
    java.lang.String libraryPic = null;
    // library
    com.video.cotton.bean.Library library = mLibrary;
    // library.title
    java.lang.String libraryTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null library, the picture and title both stay null and are still sent to the
        // adapters.
        if (library != null) {
          // read library.pic
          libraryPic = library.getPic();
          // read library.title
          libraryTitle = library.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The placeholder argument is null here; the value 6 reaches the adapter unchanged.
      BindingAdapters.loadImage(this.ivCover, libraryPic, null, 6);
      BindingAdapters.setStringText(this.tvTitle, libraryTitle);
    }
  }

  /**
   * The constructor's invalidateAll replaces this all-ones starting value with 0x2 before any pass
   * runs.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): library
      flag 1 (0x2L): null
    flag mapping end*/
}
