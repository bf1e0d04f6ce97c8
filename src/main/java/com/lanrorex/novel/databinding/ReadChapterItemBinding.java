/*
 * Abstract binding for a chapter list row. It holds the row container, a tag icon, a divider view
 * and the title text, plus a bindable NovelTxtChapter that the subclass uses to fill the title.
 * bind() attaches an already inflated read_chapter_item view through the default binding
 * component.
 */
package com.lanrorex.novel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.novel.R;
import com.lanrorex.novel.bean.NovelTxtChapter;

public abstract class ReadChapterItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatImageView tagIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Assigning this field directly does not mark the binding dirty. It has to be set through
     * setVariable so the title is refreshed.
     */
    @Bindable
    public NovelTxtChapter mChapter;

    /**
     * The container, tag icon, divider and title parameters have different types, so a mix-up
     * fails to compile or fails the cast.
     */
    public ReadChapterItemBinding(Object _bindingComponent, View _root,
        LinearLayout container, AppCompatImageView tagIcon, View divider,
        AppCompatTextView titleText) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.tagIcon = tagIcon;
        this.divider = divider;
        this.titleText = titleText;
    }

    /**
     * The cast only succeeds when the view was inflated from read_chapter_item.
     */
    public static ReadChapterItemBinding bind(@NonNull View view) {
        return (ReadChapterItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.read_chapter_item);
    }
}
