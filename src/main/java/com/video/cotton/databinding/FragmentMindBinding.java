/*
 * Exposes one recycler view as a final field, assigned by a subclass constructor after the view is
 * found; 0 observable fields are registered.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMindBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mindRecycler;

  public FragmentMindBinding(Object _bindingComponent, View _root,
      RecyclerView mindRecycler) {
    super(_bindingComponent, _root, 0);
    this.mindRecycler = mindRecycler;
  }
}
