/*
 * Shows a UserGirdBean in three views: an image resource, a circular image that receives the read
 * flag through setGone, and a title. setVariable with id 26 stores the bean under bit 0x1 and
 * invalidateAll sets 0x2. executeBindings rewrites all three views when either bit is set.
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

import com.lanrorex.novel.weight.QCircleImageView;
import com.video.cotton.bean.UserGirdBean;

import app.binding.BindingAdapters;

public class UserGirdItemBindingImpl extends UserGirdItemBinding  {

    public long mDirtyFlags = -1L;
    @NonNull
    public final AppCompatImageView mboundView0;
    @NonNull
    public final QCircleImageView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView2;

    public UserGirdItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots; the field names are offset by one from the slots, so mboundView0 is slot 1
        // and slot 0 is the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private UserGirdItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.mboundView0 = (AppCompatImageView) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1 = (QCircleImageView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[3];
        this.mboundView2.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 satisfies the 0x3 test, so the first pass fills every view.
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
        // Any id other than 26 returns false.
        boolean variableSet = true;
        if (26 == variableId) {
            this.mUser = (UserGirdBean) variable;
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
        // The bean is not observed; changes to its fields appear only after setVariable or
        // invalidateAll.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int userImgId = 0;

        boolean userRead = false;
        String userTitle = null;
        UserGirdBean user = mUser;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null user, imgId 0, read false and a null title are still passed on to
                // the views.
                if (user != null) {
                    // read user.imgId
                    userImgId = user.getImgId();
                    // read user.read
                    userRead = user.getRead();
                    // read user.title
                    userTitle = user.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views are written together; there is no per-field bit, so any change
            // rewrites the whole cell.
            BindingAdapters.setImageResource(this.mboundView0, userImgId);
            BindingAdapters.setGone(this.mboundView1, userRead);
            BindingAdapters.setStringText(this.mboundView2, userTitle);
        }
    }
}
