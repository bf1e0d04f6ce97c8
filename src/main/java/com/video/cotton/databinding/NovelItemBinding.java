/*
 * Holds the handles for a book list row: a FrameLayout root, plus the bindable book and chapter
 * text that NovelItemBindingImpl pushes into the row's child views.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.novel.DBBook;

abstract public class NovelItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @Bindable
    public DBBook mBook;

    @Bindable
    public String mChapterText;

    public NovelItemBinding(Object _bindingComponent, View _root, FrameLayout rootLayout) {
        // The 1 reserves one observed-object slot, which the subclass fills with the book.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
    }

}
