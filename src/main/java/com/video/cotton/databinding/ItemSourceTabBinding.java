/*
 * Abstract base for a source tab that holds one ShapeTextView and the bindable Player shown in it.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.Player;

public abstract class ItemSourceTabBinding extends ViewDataBinding {
    @NonNull
    public final ShapeTextView tabText;
    @Bindable
    public Player mPlayer;

    public ItemSourceTabBinding(Object _bindingComponent, View _root,
        ShapeTextView tabText) {
        // The 1 reserves a single observable slot for watching mPlayer.
        super(_bindingComponent, _root, 1);
        this.tabText = tabText;
    }
}
