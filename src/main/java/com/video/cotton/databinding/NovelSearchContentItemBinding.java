/*
 * Holds the handles for a search result row: a LinearLayout root and the bindable book, with one
 * observed-object slot reserved for that book by the 1 passed to the superclass.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.novel.DBBook;

abstract public class NovelSearchContentItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @Bindable
    public DBBook mBook;

    public NovelSearchContentItemBinding(Object _bindingComponent, View _root, LinearLayout rootLayout) {
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
    }

}
