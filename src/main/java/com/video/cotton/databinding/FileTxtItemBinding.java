/*
 * Base binding for a text-file list row: it exposes the row layout, the cover image and three text
 * views, plus a bindable FileTxtBean that the implementation fills in.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.novel.FileTxtBean;

public abstract class FileTxtItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView local;
    @NonNull
    public final AppCompatImageView bookImg;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView tv;
    @NonNull
    public final RelativeLayout txtItem;
    @Bindable
    public FileTxtBean mFileBean;
    public FileTxtItemBinding(Object _bindingComponent, View _root, AppCompatTextView local,
            AppCompatImageView bookImg, AppCompatTextView title,
            AppCompatTextView tv, RelativeLayout txtItem) {
        // One observed field slot is reserved so the implementation can watch mFileBean for
        // property changes.
        super(_bindingComponent, _root, 1);
        this.local = local;
        this.bookImg = bookImg;
        this.title = title;
        this.tv = tv;
        this.txtItem = txtItem;
    }
}
