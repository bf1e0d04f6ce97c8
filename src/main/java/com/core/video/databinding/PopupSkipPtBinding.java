/*
 * Holds the popup's two seek bars, their two labels and a bottom switch as final fields set by the
 * constructor. A subclass locates them once and callers use them directly, and no observable
 * fields are tracked.
 */
package com.core.video.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class PopupSkipPtBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  /**
   * Found under seek_t; its label is timeSkipText.
   */
  @NonNull
  public final SeekBar timeSeek;

  /**
   * Found under seek_w; its label is widthSkipText.
   */
  @NonNull
  public final SeekBar widthSeek;

  @NonNull
  public final SwitchCompat bottomSwitch;

  @NonNull
  public final AppCompatTextView timeSkipText;

  @NonNull
  public final AppCompatTextView widthSkipText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public PopupSkipPtBinding(Object _bindingComponent, View _root,
      SeekBar timeSeek, SeekBar widthSeek, SwitchCompat bottomSwitch,
      AppCompatTextView timeSkipText, AppCompatTextView widthSkipText) {
    // The 0 matches LOCAL_FIELD_COUNT, so the superclass watches no fields.
    super(_bindingComponent, _root, 0);
    this.timeSeek = timeSeek;
    this.widthSeek = widthSeek;
    this.bottomSwitch = bottomSwitch;
    this.timeSkipText = timeSkipText;
    this.widthSkipText = widthSkipText;
  }
}
