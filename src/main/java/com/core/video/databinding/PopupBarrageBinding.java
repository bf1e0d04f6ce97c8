/*
 * Holds typed references to the views of the danmu settings popup. These are five seek bars, each
 * with a text label (size, speed, opacity, stroke and line spacing), three check boxes, the
 * keyword block text, the count limit controls and the reset text. Every field is final and is set
 * once by the constructor, after a subclass has found each view in the inflated tree. Callers then
 * read the fields directly instead of searching by id. No observable fields are tracked, so the
 * superclass is told to watch none.
 */
package com.core.video.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;

public abstract class PopupBarrageBinding extends ViewDataBinding {
  /**
   * Number of observable local fields this binding tracks. It is kept equal to the count passed to
   * the superclass constructor.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ShapeCheckBox bottomDanmuCheck;

  @NonNull
  public final SeekBar danmuAlphaSeek;

  /**
   * 不透明度
   */
  @NonNull
  public final AppCompatTextView danmuAlphaText;

  /**
   * 行间距
   */
  @NonNull
  public final SeekBar danmuLineSeek;

  /**
   * 行间距
   */
  @NonNull
  public final AppCompatTextView danmuLineText;

  /**
   * 弹幕大小
   */
  @NonNull
  public final SeekBar danmuSizeSeek;

  /**
   * 弹幕大小
   */
  @NonNull
  public final AppCompatTextView danmuSizeText;

  /**
   * 弹幕速度
   */
  @NonNull
  public final SeekBar danmuSpeedSeek;

  /**
   * 弹幕速度
   */
  @NonNull
  public final AppCompatTextView danmuSpeedText;

  /**
   * 描边粗细
   */
  @NonNull
  public final SeekBar danmuStrokeSeek;

  /**
   * 描边粗细
   */
  @NonNull
  public final AppCompatTextView danmuStrokeText;

  /**
   * 屏蔽词
   */
  @NonNull
  public final AppCompatTextView keywordBlockText;

  @NonNull
  public final ShapeCheckBox mobileDanmuCheck;

  /**
   * 自动
   */
  @NonNull
  public final ShapeTextView numberAutoLimitText;

  /**
   * 自定义
   */
  @NonNull
  public final AppCompatEditText numberInputLimitEdit;

  /**
   * 显示弹幕数量限制
   */
  @NonNull
  public final RelativeLayout numberLimitLayout;

  /**
   * 无限制
   */
  @NonNull
  public final ShapeTextView numberNoLimitText;

  /**
   * 让弹幕顶部显示
   */
  @NonNull
  public final ShapeCheckBox topDanmuCheck;

  /**
   * 重置所有弹幕设置
   */
  @NonNull
  public final AppCompatTextView tvResetDm;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Parameters come in field-name order (bottomDanmuCheck first, tvResetDm last), not in layout
   * order. The subclass reorders its lookup array to fit, so changing this order means changing
   * every caller's argument order to match.
   */
  public PopupBarrageBinding(Object _bindingComponent, View _root,
      ShapeCheckBox bottomDanmuCheck, SeekBar danmuAlphaSeek, AppCompatTextView danmuAlphaText,
      SeekBar danmuLineSeek, AppCompatTextView danmuLineText, SeekBar danmuSizeSeek,
      AppCompatTextView danmuSizeText, SeekBar danmuSpeedSeek, AppCompatTextView danmuSpeedText,
      SeekBar danmuStrokeSeek, AppCompatTextView danmuStrokeText, AppCompatTextView keywordBlockText,
      ShapeCheckBox mobileDanmuCheck, ShapeTextView numberAutoLimitText,
      AppCompatEditText numberInputLimitEdit, RelativeLayout numberLimitLayout,
      ShapeTextView numberNoLimitText, ShapeCheckBox topDanmuCheck, AppCompatTextView tvResetDm) {
    // The trailing 0 is the local field count, matching LOCAL_FIELD_COUNT, so no field listeners
    // are set up.
    super(_bindingComponent, _root, 0);
    // Each view is stored once. Because the fields are final, a binding never points at a
    // different view afterwards.
    this.bottomDanmuCheck = bottomDanmuCheck;
    this.danmuAlphaSeek = danmuAlphaSeek;
    this.danmuAlphaText = danmuAlphaText;
    this.danmuLineSeek = danmuLineSeek;
    this.danmuLineText = danmuLineText;
    this.danmuSizeSeek = danmuSizeSeek;
    this.danmuSizeText = danmuSizeText;
    this.danmuSpeedSeek = danmuSpeedSeek;
    this.danmuSpeedText = danmuSpeedText;
    this.danmuStrokeSeek = danmuStrokeSeek;
    this.danmuStrokeText = danmuStrokeText;
    this.keywordBlockText = keywordBlockText;
    this.mobileDanmuCheck = mobileDanmuCheck;
    this.numberAutoLimitText = numberAutoLimitText;
    this.numberInputLimitEdit = numberInputLimitEdit;
    this.numberLimitLayout = numberLimitLayout;
    this.numberNoLimitText = numberNoLimitText;
    this.topDanmuCheck = topDanmuCheck;
    this.tvResetDm = tvResetDm;
  }
}
