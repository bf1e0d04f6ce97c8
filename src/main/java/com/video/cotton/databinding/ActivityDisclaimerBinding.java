/*
 * Holds the title bar and the disclaimer text view as typed, non-null fields. A subclass hands
 * them in after looking them up in the inflated layout.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

public abstract class ActivityDisclaimerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView disclaimerText;

  @NonNull
  public final TitleBar titleBar;

  public ActivityDisclaimerBinding(Object _bindingComponent, View _root,
      TitleBar titleBar, AppCompatTextView disclaimerText) {
    super(_bindingComponent, _root, 0);
    this.titleBar = titleBar;
    this.disclaimerText = disclaimerText;
  }
}
