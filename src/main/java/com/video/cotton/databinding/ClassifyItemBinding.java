/*
 * Declares the root layout and the library variable for one category item; the subclass does the
 * binding.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.Library;

public abstract class ClassifyItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  public Library mLibrary;

  public ClassifyItemBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout) {
    // No observable slots, because the library value is never registered for change events.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
