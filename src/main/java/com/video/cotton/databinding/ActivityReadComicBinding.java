/*
 * Declares the comic reader screen's view references and one bindable title string, and leaves the
 * title setter to a subclass that turns changes into a rebind. Each view field is final and
 * non-null, filled once by the constructor in parameter order. The menus, seek bars, switch and
 * texts are for callers to wire up directly, since the title is the only bound value.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lanrorex.novel.weight.ZoomRecyclerView;

public abstract class ActivityReadComicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayout chapterLayout;

  @NonNull
  public final LinearLayout lightLayout;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final ZoomRecyclerView contentList;

  @NonNull
  public final SeekBar chapterSeekBar;

  @NonNull
  public final SeekBar lightSeekBar;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SwitchCompat bottomSwitch;

  @NonNull
  public final LinearLayout topMenu;

  @NonNull
  public final AppCompatTextView categoryText;

  @NonNull
  public final AppCompatTextView comicProText;

  @NonNull
  public final ShapeTextView lightText;

  @NonNull
  public final AppCompatTextView nextChapterText;

  @NonNull
  public final AppCompatTextView prevChapterText;

  @NonNull
  public final ShapeTextView settingText;

  /**
   * setTitle in the subclass writes this before a rebind is requested, and executeBindings reads
   * it there. It may be null.
   */
  @Bindable
  public String mTitle;

  public ActivityReadComicBinding(Object _bindingComponent, View _root,
      LinearLayout bottomMenu, AppCompatImageView backButton, LinearLayout chapterLayout,
      LinearLayout lightLayout, LinearLayout settingLayout, ZoomRecyclerView contentList,
      SeekBar chapterSeekBar, SeekBar lightSeekBar, StateLayout stateLayout,
      SwitchCompat bottomSwitch, LinearLayout topMenu, AppCompatTextView categoryText,
      AppCompatTextView comicProText, ShapeTextView lightText, AppCompatTextView nextChapterText,
      AppCompatTextView prevChapterText, ShapeTextView settingText) {
    // Passing 0 tells ViewDataBinding that no observable fields are tracked. The title is a plain
    // String, so changes reach the view only through setTitle.
    super(_bindingComponent, _root, 0);
    this.bottomMenu = bottomMenu;
    this.backButton = backButton;
    this.chapterLayout = chapterLayout;
    this.lightLayout = lightLayout;
    this.settingLayout = settingLayout;
    this.contentList = contentList;
    this.chapterSeekBar = chapterSeekBar;
    this.lightSeekBar = lightSeekBar;
    this.stateLayout = stateLayout;
    this.bottomSwitch = bottomSwitch;
    this.topMenu = topMenu;
    this.categoryText = categoryText;
    this.comicProText = comicProText;
    this.lightText = lightText;
    this.nextChapterText = nextChapterText;
    this.prevChapterText = prevChapterText;
    this.settingText = settingText;
  }

  /**
   * Implementations store the value and schedule a rebind. Assigning mTitle directly would skip
   * the dirty flag, and the view would not refresh.
   */
  public abstract void setTitle(@Nullable String title);
}
