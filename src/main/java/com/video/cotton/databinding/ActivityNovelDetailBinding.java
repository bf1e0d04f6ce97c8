/*
 * Abstract binding for a book detail layout. It holds eight views as final fields: a root
 * ShapeLinearLayout, cover and action images, a chapter list, a title bar, a state layout, a
 * description text and a read button. It also declares two bindable variables, mBook (a DBBook)
 * and mBookId, whose setters are left for subclasses.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.novel.DBBook;

public abstract class ActivityNovelDetailBinding extends ViewDataBinding {

     // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView actionImage;
    @NonNull
    public final com.lanrorex.novel.weight.layout.FastScrollRecyclerView chapterList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView coverImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout rootLayout;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView readButton;
    @NonNull
    public final com.drake.statelayout.StateLayout stateLayout;
    @NonNull
    public final com.hjq.bar.TitleBar titleBar;
    // variables
      @Bindable
  public com.video.cotton.bean.novel.DBBook mBook;
    @Bindable
  public String mBookId;
    /**
     * The parameter order differs from the field declaration order; each field is assigned from
     * its own parameter, so callers must pass the views in this list's order.
     */
    public ActivityNovelDetailBinding(Object _bindingComponent, View _root
        ,com.hjq.shape.layout.ShapeLinearLayout rootLayout, androidx.appcompat.widget.AppCompatImageView coverImage, androidx.appcompat.widget.AppCompatImageView actionImage, com.lanrorex.novel.weight.layout.FastScrollRecyclerView chapterList, com.hjq.bar.TitleBar titleBar, com.drake.statelayout.StateLayout stateLayout, androidx.appcompat.widget.AppCompatTextView descriptionText, com.hjq.shape.view.ShapeTextView readButton) {
        // Unlike the other bindings here, this one passes 1 to the superclass, reserving one slot
        // for an observed object that an implementation can register.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.actionImage = actionImage;
        this.chapterList = chapterList;
        this.titleBar = titleBar;
        this.stateLayout = stateLayout;
        this.descriptionText = descriptionText;
        this.readButton = readButton;
    }

    // abstract setters for variables
        public abstract void setBook(@Nullable DBBook book);
        public abstract void setBookId(@Nullable String bookId);
}
