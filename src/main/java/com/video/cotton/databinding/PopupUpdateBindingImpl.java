/*
 * Fills the update popup from an UpdateData. The version name, package size and update time are
 * each formatted through a string resource and shown in three text views, and the later button
 * gets a flag that is true when is_uopdate equals 1. setUpdateData and invalidateAll only mark
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits,
 * then writes the views. The constructor maps the layout's views into slots, clears their binding
 * tags and forces a first full bind.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.UpdateData;
import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class PopupUpdateBindingImpl extends PopupUpdateBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.tv_update, 7);
    }
    @NonNull
    public final AppCompatTextView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView2;
    @NonNull
    public final AppCompatTextView mboundView3;

    public PopupUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 8 slots: 0 is the root layout, 1 to 4 are the views carrying binding
        // expressions, and 5 to 7 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PopupUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ShapeTextView) bindings[4]
            , (ProgressBar) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (ShapeTextView) bindings[7]
            );
        this.laterButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag lets the binding be found from the root view, and invalidateAll runs last so
        // the first bind sees every field assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: bit 0x2 alone stands for a full rebind, and
                // the 0x3 test in executeBindings treats it like a changed UpdateData.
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
        // Only variable id 26 is accepted; any other id leaves state untouched and returns false,
        // so the caller knows the value was not taken.
        if (26 == variableId) {
            setUpdateData((UpdateData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUpdateData(@Nullable UpdateData UpdateData) {
        this.mUpdateData = UpdateData;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear the flags,
            // so a change made during a bind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags in one locked step lets the views be updated from a
            // stable set of bits without holding the lock.
            mDirtyFlags = 0;
        }
        UpdateData updateData = mUpdateData;
        java.lang.String updateDataVersion_name = null;
        int updateDataIs_uopdate = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsUpdateData3 = false;
        java.lang.String stringFormatTvUpdateTimeUpdateDataUpdatetime = null;
        java.lang.String stringFormatTvUpdateSizeUpdateDataPackagesize = null;
        java.lang.String updateDataUpdatetime = null;
        java.lang.String stringFormatTvUpdateVersionUpdateDataVersion_name = null;
        java.lang.String updateDataPackagesize = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null updateData the four locals keep their defaults, so the three texts
                // are formatted with null arguments and is_uopdate counts as 0.
                if (updateData != null) {
                    // read updateData.version_name
                    updateDataVersion_name = updateData.getVersion_name();
                    // read updateData.is_uopdate
                    updateDataIs_uopdate = updateData.is_uopdate();
                    // read updateData.updatetime
                    updateDataUpdatetime = updateData.getUpdatetime();
                    // read updateData.packagesize
                    updateDataPackagesize = updateData.getPackagesize();
                }


                // read String.format(@string/update_size, updateData.packagesize)
                stringFormatTvUpdateSizeUpdateDataPackagesize = java.lang.String.format(mboundView2.getResources().getString(R.string.update_size), updateDataPackagesize);
                // read String.format(@string/update_version, updateData.version_name)
                stringFormatTvUpdateVersionUpdateDataVersion_name = java.lang.String.format(mboundView1.getResources().getString(R.string.update_version), updateDataVersion_name);
                // read String.format(@string/update_time, updateData.updatetime)
                stringFormatTvUpdateTimeUpdateDataUpdatetime = java.lang.String.format(mboundView3.getResources().getString(R.string.update_time), updateDataUpdatetime);
            // read updateData.is_uopdate() == 1
            androidxDatabindingViewDataBindingSafeUnboxIsUpdateData3 = updateDataIs_uopdate == 1;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This flag is true only when is_uopdate is exactly 1: for example, 1 gives true,
            // while 0 or 2 give false.
            BindingAdapters.setGone(this.laterButton, androidxDatabindingViewDataBindingSafeUnboxIsUpdateData3);
            BindingAdapters.setStringText(this.mboundView1, stringFormatTvUpdateVersionUpdateDataVersion_name);
            BindingAdapters.setStringText(this.mboundView2, stringFormatTvUpdateSizeUpdateDataPackagesize);
            BindingAdapters.setStringText(this.mboundView3, stringFormatTvUpdateTimeUpdateDataUpdatetime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): updateData
        flag 1 (0x2L): null
    flag mapping end*/
}
