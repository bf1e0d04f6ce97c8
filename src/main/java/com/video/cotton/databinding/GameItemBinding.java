/*
 * Base binding for a game list item that stores the root LinearLayout and a bindable GameBean,
 * which the subclass copies into its views.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.GameBean;

public abstract class GameItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @Bindable
  public GameBean game;

  public GameItemBinding(Object _bindingComponent, View _root, LinearLayout root) {
    super(_bindingComponent, _root, 0);
    this.root = root;
  }
}
