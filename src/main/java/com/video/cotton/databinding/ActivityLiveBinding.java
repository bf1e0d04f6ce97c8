/*
 * Abstract holder that keeps a layout's ViewPager2, KDTabLayout and TitleBar as final fields. A
 * subclass finds the views and passes them to the constructor.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class ActivityLiveBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final KDTabLayout tabLayout;

    @NonNull
    public final TitleBar titleBar;

    public ActivityLiveBinding(Object _bindingComponent, View _root, ViewPager2 viewPager, KDTabLayout tabLayout, TitleBar titleBar) {
        // The 0 means no observable fields are tracked for this layout.
        super(_bindingComponent, _root, 0);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
    }
}
