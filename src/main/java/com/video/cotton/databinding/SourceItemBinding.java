/*
 * Declares the bound views and variables of the source_item layout, leaving the dirty-flag
 * handling to its subclass. bind looks up or creates that binding for an already inflated view,
 * using the default binding component.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.novel.DBBook;
import com.ybioqcn.nkg.R;

public abstract class SourceItemBinding extends ViewDataBinding {
    @NonNull
  public final LinearLayout rootLayout;
  @Bindable
  public String mTitle;
  @Bindable
  public DBBook mBook;
  @Bindable
  public Integer mTextColor;

    /**
     * Title and text colour get typed setters; the book is set only through setVariable.
     */
    public abstract void setTitle(@Nullable String title) ;

    public abstract void setTextColor(@Nullable Integer textColor) ;

    public SourceItemBinding(Object _bindingComponent, View _root, LinearLayout rootLayout) {
        // One observed local field slot, which the subclass uses for the book.
        super(_bindingComponent, _root, 1);
       this.rootLayout = rootLayout;

    }

    public static SourceItemBinding bind(@NonNull View view) {
        return (SourceItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.source_item);
    }
}
