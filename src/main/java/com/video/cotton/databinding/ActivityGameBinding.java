/*
 * Declares the game screen binding as eight final fields set in one constructor. They are a search
 * editor, a back icon, the LinearLayout with id ll_game, a pager, a list, a state layout, a tab
 * layout and a search text view. With no bindable variables, these fields are the whole interface
 * and never change after construction.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.hjq.shape.view.ShapeEditText;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class ActivityGameBinding extends ViewDataBinding {
  @NonNull
  public final ShapeEditText editSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llGame;

  @NonNull
  public final ViewPager2 pagerGame;

  @NonNull
  public final RecyclerView recyclerGameHome;

  @NonNull
  public final StateLayout stateGameHome;

  @NonNull
  public final KDTabLayout tabGame;

  @NonNull
  public final AppCompatTextView tvSearchGame;

  public ActivityGameBinding(Object _bindingComponent, View _root,
      ShapeEditText editSearch, AppCompatImageView ivBack, LinearLayout llGame,
      ViewPager2 pagerGame, RecyclerView recyclerGameHome, StateLayout stateGameHome,
      KDTabLayout tabGame, AppCompatTextView tvSearchGame) {
    super(_bindingComponent, _root, 0);
    this.editSearch = editSearch;
    this.ivBack = ivBack;
    this.llGame = llGame;
    this.pagerGame = pagerGame;
    this.recyclerGameHome = recyclerGameHome;
    this.stateGameHome = stateGameHome;
    this.tabGame = tabGame;
    this.tvSearchGame = tvSearchGame;
  }
}
