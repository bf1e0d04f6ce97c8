/*
 * Holds final references to the settings popup's screen list and four switches, stored once by the
 * constructor after a subclass has found them. The binding observes nothing, as its zero local
 * field count shows.
 */
package com.core.video.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopupSetttingBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  /**
   * screen recycler
   */
  @NonNull
  public final RecyclerView screenRecycler;

  /**
   * net switch
   */
  @NonNull
  public final Switch netSwitch;

  /**
   * pro switch
   */
  @NonNull
  public final Switch proSwitch;

  /**
   * series switch
   */
  @NonNull
  public final Switch seriesSwitch;

  /**
   * turbo mode switch
   */
  @NonNull
  public final Switch turboModeSwitch;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public PopupSetttingBinding(Object _bindingComponent, View _root,
      RecyclerView screenRecycler, Switch netSwitch, Switch proSwitch, Switch seriesSwitch,
      Switch turboModeSwitch) {
    // Passing 0 as the local field count registers no observable fields, in line with
    // LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.screenRecycler = screenRecycler;
    this.netSwitch = netSwitch;
    this.proSwitch = proSwitch;
    this.seriesSwitch = seriesSwitch;
    this.turboModeSwitch = turboModeSwitch;
  }
}
