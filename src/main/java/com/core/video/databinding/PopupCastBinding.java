/*
 * Holds final references to the cast popup's close image, refresh text and device list, so callers
 * reach them without id lookups. A subclass finds the views and passes them to the constructor,
 * and no observable fields are tracked.
 */
package com.core.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopupCastBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  /**
   * 关闭
   */
  @NonNull
  public final AppCompatImageView closeImage;

  /**
   * 刷新
   */
  @NonNull
  public final AppCompatTextView refreshView;

  /**
   * 投屏设备
   */
  @NonNull
  public final RecyclerView castRecycler;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public PopupCastBinding(Object _bindingComponent, View _root,
      AppCompatImageView closeImage, AppCompatTextView refreshView, RecyclerView castRecycler) {
    // 0 is the local field count, the same value as LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.closeImage = closeImage;
    this.refreshView = refreshView;
    this.castRecycler = castRecycler;
  }
}
