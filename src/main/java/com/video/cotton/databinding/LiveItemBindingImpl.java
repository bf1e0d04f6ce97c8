/*
 * Binds one LiveBean.LiveDataItem.Tvlist item to a LinearLayout row that holds a logo image and a
 * name label. setVariable stores the item and sets dirty bit 0x1, invalidateAll sets bit 0x2, and
 * each schedules a rebind. executeBindings later takes and clears the dirty bits under the object
 * lock. If either bit was set, it pushes the logo URL and the name into the two views through
 * BindingAdapters. Each method that touches mDirtyFlags does so inside synchronized(this).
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

import com.video.cotton.bean.LiveBean;

import app.binding.BindingAdapters;

public class LiveItemBindingImpl extends LiveItemBinding  {

    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView2;

    public LiveItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns three slots matched by binding tag: slot 0 is the
        // root LinearLayout, slot 1 the image and slot 2 the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private LiveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            );
        // Each captured view has its binding tag cleared, and setRootTag then ties this binding to
        // root.
        this.rootLayout.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame binds even if setVariable is never called;
        // with no item, both views receive null.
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
            // Only variable id 26 is accepted; any other id returns false and leaves all state
            // untouched.
            if (26 == variableId) {
                this.tvItem = (LiveBean.LiveDataItem.Tvlist) variable;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setVariable that races with
            // this pass sets fresh bits and schedules another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tvItemTvLogo = null;
        LiveBean.LiveDataItem.Tvlist tvItem = this.tvItem;
        String tvItemTvname = null;

        // Mask 0x3 covers both the item bit and the invalidate-all bit, so either one refreshes
        // both views; a null item leaves logo and name null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (tvItem != null) {
                    // read tvItem.tv_logo
                    tvItemTvLogo = tvItem.getTv_logo();
                    // read tvItem.tvname
                    tvItemTvname = tvItem.getTvname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.mboundView1, tvItemTvLogo, null, null);
            BindingAdapters.setText(this.mboundView2, tvItemTvname);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * bind runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tvItem
        flag 1 (0x2L): null
    flag mapping end*/
}
