/*
 * Holds one bindable QuestionBean and the single text view that shows it, and the 1 passed to the
 * base constructor reserves one slot so the subclass can observe the bean.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.QuestionBean;

public abstract class QuestionItemBinding extends ViewDataBinding {
    @Bindable
    public QuestionBean mQuestion;

    @NonNull
    public final ShapeTextView itemText;

    public QuestionItemBinding(Object _bindingComponent, View _root,
        ShapeTextView itemText) {
        super(_bindingComponent, _root, 1);
        this.itemText = itemText;
    }
}
