/*
 * Holds the first screen's splash container frame as one non-null field, set once by the subclass
 * constructor.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFirstBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout splashContainer;

  public ActivityFirstBinding(Object _bindingComponent, View _root,
      FrameLayout splashContainer) {
    super(_bindingComponent, _root, 0);
    this.splashContainer = splashContainer;
  }
}
