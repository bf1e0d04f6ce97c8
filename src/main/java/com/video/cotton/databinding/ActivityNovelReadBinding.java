/*
 * Gives typed references to the twenty views of the novel reading screen and holds two bindable
 * variables: the novel being read and the page-tip text. The views are handed in once through the
 * protected constructor and kept in final fields. The variables live in protected fields whose
 * abstract setters a subclass implements. The super call passes 0 as the count of locally observed
 * fields, so the base class prepares no observers for the views it stores.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_novel_read: its views and variables, filled by the generated ActivityNovelReadBindingImpl.
 */
public abstract class ActivityNovelReadBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View chapterLine;

    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivEnd;

    @NonNull
    public final android.widget.LinearLayout llChapterBack;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView readBack;

    @NonNull
    public final android.widget.LinearLayout readBarBack;

    @NonNull
    public final android.widget.LinearLayout readLlBottomMenu;

    @NonNull
    public final com.lanrorex.novel.page.PageView readPage;

    @NonNull
    public final com.lanrorex.novel.weight.layout.FastScrollRecyclerView readRecycler;

    @NonNull
    public final android.widget.SeekBar readSbChapterProgress;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView readTvCategory;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView readTvChange;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView readTvNextChapter;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView readTvNightMode;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView readTvPageTip;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView readTvPreChapter;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView readTvSetting;

    @NonNull
    public final android.widget.RelativeLayout relBack;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReadTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    /**
     * This class never assigns it, and setNovel accepts null, so any code reading it must allow
     * for a missing novel.
     */
    @Bindable
    protected com.lanrorex.novel.bean.NovelBean novel;

    @Bindable
    protected java.lang.String pageTipText;

    /**
     * The parameter order differs from the field order: drawerLayout comes after readBarBack, and
     * tvTitle comes right after readSbChapterProgress. Callers must follow this list, not the
     * field list. Many parameters are AppCompatTextView or LinearLayout, so a misplaced argument
     * compiles and silently binds the wrong view.
     */
    protected ActivityNovelReadBinding(Object _bindingComponent, View _root
            , android.view.View chapterLine
            , androidx.appcompat.widget.AppCompatImageView ivEnd
            , android.widget.LinearLayout llChapterBack
            , androidx.appcompat.widget.AppCompatImageView readBack
            , android.widget.LinearLayout readBarBack
            , androidx.drawerlayout.widget.DrawerLayout drawerLayout
            , android.widget.LinearLayout readLlBottomMenu
            , com.lanrorex.novel.page.PageView readPage
            , com.lanrorex.novel.weight.layout.FastScrollRecyclerView readRecycler
            , android.widget.SeekBar readSbChapterProgress
            , androidx.appcompat.widget.AppCompatTextView tvTitle
            , androidx.appcompat.widget.AppCompatTextView readTvCategory
            , androidx.appcompat.widget.AppCompatTextView readTvChange
            , androidx.appcompat.widget.AppCompatTextView readTvNextChapter
            , androidx.appcompat.widget.AppCompatTextView readTvNightMode
            , androidx.appcompat.widget.AppCompatTextView readTvPageTip
            , androidx.appcompat.widget.AppCompatTextView readTvPreChapter
            , androidx.appcompat.widget.AppCompatTextView readTvSetting
            , android.widget.RelativeLayout relBack
            , androidx.appcompat.widget.AppCompatTextView tvReadTitle) {
        super(_bindingComponent, _root, 0);
        this.chapterLine = chapterLine;
        this.ivEnd = ivEnd;
        this.llChapterBack = llChapterBack;
        this.readBack = readBack;
        this.readBarBack = readBarBack;
        // Assigned here, in its parameter position, although its field is declared second.
        this.drawerLayout = drawerLayout;
        this.readLlBottomMenu = readLlBottomMenu;
        this.readPage = readPage;
        this.readRecycler = readRecycler;
        this.readSbChapterProgress = readSbChapterProgress;
        this.tvTitle = tvTitle;
        this.readTvCategory = readTvCategory;
        this.readTvChange = readTvChange;
        this.readTvNextChapter = readTvNextChapter;
        this.readTvNightMode = readTvNightMode;
        this.readTvPageTip = readTvPageTip;
        this.readTvPreChapter = readTvPreChapter;
        this.readTvSetting = readTvSetting;
        this.relBack = relBack;
        this.tvReadTitle = tvReadTitle;
    }

    public abstract void setNovel(@Nullable com.lanrorex.novel.bean.NovelBean novel);

    /**
     * Null is a valid tip text under this contract.
     */
    public abstract void setPageTipText(@Nullable java.lang.String pageTipText);

    /**
     * Unlike the other two setters it takes no argument, so the implementing subclass decides what
     * it changes.
     */
    public abstract void setPageTipVisibility();
}
