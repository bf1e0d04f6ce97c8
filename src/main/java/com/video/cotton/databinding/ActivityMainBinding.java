/*
 * Abstract binding that exposes an avatar image, a bottom navigation bar and a ViewPager2 as
 * non-null final fields filled from the constructor; it declares no binding variables.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {

     // views
    @NonNull
    public final com.lanrorex.novel.weight.QCircleImageView avatarView;
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 mainPager;
    public ActivityMainBinding(Object _bindingComponent, View _root
        ,com.lanrorex.novel.weight.QCircleImageView avatarView, com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation, androidx.viewpager2.widget.ViewPager2 mainPager) {
        // The 0 passed to ViewDataBinding is the number of observable local fields; this layout
        // observes none.
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.bottomNavigation = bottomNavigation;
        this.mainPager = mainPager;
    }

}
