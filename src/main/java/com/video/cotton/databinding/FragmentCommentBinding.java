/*
 * Base binding for a comment screen layout, exposing the comment container, the comment list and a
 * shape text view; it declares no bindable variables, and the constructor reserves no observed
 * field slots.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;

public abstract class FragmentCommentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout commentLayout;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final ShapeTextView commentTextView;

    public FragmentCommentBinding(Object _bindingComponent, View _root,
            LinearLayout commentLayout, RecyclerView commentList, ShapeTextView commentTextView) {
        super(_bindingComponent, _root, 0);
        this.commentLayout = commentLayout;
        this.commentList = commentList;
        this.commentTextView = commentTextView;
    }
}
