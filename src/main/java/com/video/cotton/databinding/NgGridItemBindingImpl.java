/*
 * Fills a grid cell from an NGBean.Content.Model with a picture, a title and a subtitle.
 * setVariable stores the model and sets bit 0x1, invalidateAll sets bit 0x2, and each schedules a
 * rebind. executeBindings copies and clears the bits under the lock. When either bit was set, it
 * reads pic, title and sub_title and hands them to BindingAdapters.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.NGBean;

import app.binding.BindingAdapters;

public class NgGridItemBindingImpl extends NgGridItemBinding  {

    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView2;
    @NonNull
    public final AppCompatTextView mboundView3;

    public NgGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots by binding tag: 0 the root LinearLayout, 1 the image, 2 the title and 3 the
        // subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private NgGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces an initial bind, so a cell created without a model gets null for its image and
        // both texts.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 26 is the only variable; a non-null value of any type other than
            // NGBean.Content.Model fails the cast.
            if (26 == variableId) {
                this.model = (NGBean.Content.Model) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(26);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so field changes never mark the cell dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a concurrent setVariable set fresh bits that cause
            // another pass.
            mDirtyFlags = 0;
        }
        NGBean.Content.Model model = this.model;
        String modelTitle = null;
        String modelSubTitle = null;
        String modelPic = null;

        // Example: a model with title "A", pic null and sub_title "B" yields texts A and B and a
        // null image URL; a null model yields all three null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.pic
                    modelPic = model.getPic();
                    // read model.sub_title
                    modelSubTitle = model.getSub_title();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.mboundView1, modelPic, null, 6);
            BindingAdapters.setText(this.mboundView2, modelTitle);
            BindingAdapters.setText(this.mboundView3, modelSubTitle);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
