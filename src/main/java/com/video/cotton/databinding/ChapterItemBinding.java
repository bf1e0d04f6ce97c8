/*
 * Abstract binding for a chapter list item. It holds the bindable SearchRuleChapterData in
 * mChapter along with the item layout and the title view. bind() attaches an existing chapter_item
 * view through the default component.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.SearchRuleChapterData;
import com.ybioqcn.nkg.R;

public abstract class ChapterItemBinding extends ViewDataBinding {

    /**
     * Set through setVariable in the concrete binding and read on each rebind.
     */
    @Bindable
    public SearchRuleChapterData mChapter;
    @NonNull
    public final LinearLayout chapterLayout;
    @NonNull
    public final ShapeTextView titleView;

    public ChapterItemBinding(Object _bindingComponent, View _root, LinearLayout chapterLayout, ShapeTextView titleView) {
        super(_bindingComponent, _root, 0);
        this.chapterLayout = chapterLayout;
        this.titleView = titleView;
    }

    public static ChapterItemBinding bind(@NonNull View view) {
        return (ChapterItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chapter_item);
    }
}
