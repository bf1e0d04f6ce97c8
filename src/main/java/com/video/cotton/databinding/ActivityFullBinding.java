/*
 * Exposes the full-screen layout's video view as one non-null field, assigned by the subclass
 * after the view lookup.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.core.video.exo.ExoVideoView;

public abstract class ActivityFullBinding extends ViewDataBinding {
  @NonNull
  public final ExoVideoView videoView;

  public ActivityFullBinding(Object _bindingComponent, View _root, ExoVideoView videoView) {
    super(_bindingComponent, _root, 0);
    this.videoView = videoView;
  }
}
