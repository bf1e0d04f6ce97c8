/*
 * Abstract binding for a layout with a title bar, a TabLayout, a ViewPager2 and two text views,
 * plus one bindable LocalBean. The 1 passed to the superclass reserves one observable-field slot,
 * which the subclass uses to watch the bean. Setting the bean is left to the subclass's setBean.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.video.cotton.bean.novel.LocalBean;

public abstract class ActivityLocalBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Holds the bean last given to setBean and may be null. The subclass reads it at the start of
     * each bind pass.
     */
    @Bindable
    public LocalBean mBean;

    @NonNull
    public final AppCompatTextView tvCtrl;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppCompatTextView tvCount;

    public ActivityLocalBinding(Object _bindingComponent, View _root, ViewPager2 viewPager, AppCompatTextView tvCtrl, TabLayout tabLayout, TitleBar titleBar, AppCompatTextView tvCount) {
        super(_bindingComponent, _root, 1);
        this.viewPager = viewPager;
        this.tvCtrl = tvCtrl;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.tvCount = tvCount;
    }

    public abstract void setBean(@Nullable LocalBean bean);
}
