/*
 * Exposes the find screen's title bar and three card views as final fields. A subclass supplies
 * them after locating them in the inflated tree.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.hjq.bar.TitleBar;

public abstract class FragmentFindBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardCctv;

  @NonNull
  public final MaterialCardView cardSatellite;

  @NonNull
  public final MaterialCardView cardYoung;

  @NonNull
  public final TitleBar rankBar;

  public FragmentFindBinding(Object _bindingComponent, View _root,
      MaterialCardView cardCctv, MaterialCardView cardSatellite, MaterialCardView cardYoung,
      TitleBar rankBar) {
    // Zero observable fields are registered, so nothing in this binding reacts to data changes.
    super(_bindingComponent, _root, 0);
    this.cardCctv = cardCctv;
    this.cardSatellite = cardSatellite;
    this.cardYoung = cardYoung;
    this.rankBar = rankBar;
  }
}
