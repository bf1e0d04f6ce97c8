/*
 * Abstract binding for the cast control layout. It exposes the title, network, current-time, seek
 * bar and button views and holds the time-position variable. inflate() builds the layout through
 * the default component and attaches it to the given parent. The implementation class decides how
 * time values reach the views. Unlike the item bindings, the constructor reserves one observed
 * field, so property changes inside the time object can trigger rebinds.
 */
package com.core.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.core.video.R;
import com.core.video.bean.TimePosBean;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public abstract class LayoutCastViewBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView changeRootView;

  @NonNull
  public final ShapeTextView changeSourceView;

  @NonNull
  public final ShapeImageView closeView;

  @NonNull
  public final AppCompatTextView curView;

  @NonNull
  public final AppCompatImageView fullNextView;

  @NonNull
  public final AppCompatImageView playView;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final AppCompatTextView tvCastNet;

  @NonNull
  public final AppCompatTextView tvCastTitle;

  @Bindable
  public TimePosBean mTimePos;

  public LayoutCastViewBinding(Object _bindingComponent, View _root,
      ShapeTextView changeRootView, ShapeTextView changeSourceView, ShapeImageView closeView,
      AppCompatTextView curView, AppCompatImageView fullNextView, AppCompatImageView playView,
      SeekBar progressBar, AppCompatTextView tvCastNet, AppCompatTextView tvCastTitle) {
    // One observed slot; the implementation registers the time-position object in slot 0.
    super(_bindingComponent, _root, 1);
    this.changeRootView = changeRootView;
    this.changeSourceView = changeSourceView;
    this.closeView = closeView;
    this.curView = curView;
    this.fullNextView = fullNextView;
    this.playView = playView;
    this.progressBar = progressBar;
    this.tvCastNet = tvCastNet;
    this.tvCastTitle = tvCastTitle;
  }

  /**
   * Implementations must store the value and request a rebind so the time text and seek bar follow
   * it.
   */
  public abstract void setTimePos(@Nullable TimePosBean timePos);

  @NonNull
  public static LayoutCastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Passing true attaches the inflated layout to root; with a null root it stays unattached.
    return (LayoutCastViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_cast_view, root, true,
        defaultComponent);
  }
}
