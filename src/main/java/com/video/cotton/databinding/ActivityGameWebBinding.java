/*
 * Declares the game web screen binding with a progress bar, a web container frame and a bindable
 * name. The subclass implements setName, and getName returns the protected mName field that it
 * shares with that subclass.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGameWebBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout webContainer;

  @Bindable
  protected String mName;

  public ActivityGameWebBinding(Object _bindingComponent, View _root, ProgressBar progressBar,
      FrameLayout webContainer) {
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.webContainer = webContainer;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }
}
