/*
 * Shows a LocalBean on two text views. tvCtrl takes its visibility and text from ctrlEnabled and
 * ctrl, and tvCount takes its enabled state and text from countEnabled and count. setBean
 * registers the bean as observable field 0, so a property change on it arrives through
 * onFieldChange and onChangeBean, which turn the property id into one dirty bit. executeBindings
 * copies and clears the bits, calls only the getters whose bits are set, and updates only the
 * matching view properties.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class ActivityLocalBindingImpl extends ActivityLocalBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.localTab, 4);
        // Slots 1 and 2 (tvCtrl and tvCount) and slot 0 (the root) are not listed here, giving 6
        // slots in all.
        sViewsWithIds.put(R.id.localPager, 5);
    }

    public ActivityLocalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityLocalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.hjq.bar.TitleBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // tvCtrl and tvCount are the two views that expressions write to, next to the root.
        this.tvCtrl.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Each of the masks 0x23, 0x25, 0x29 and 0x31
                // contains it, so the first pass sets all four view properties.
                mDirtyFlags = 0x20L;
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
        // Id 1 is the same id setBean passes to notifyPropertyChanged. Any other id returns false.
        if (1 == variableId) {
            setBean((com.video.cotton.bean.novel.LocalBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setBean(@Nullable com.video.cotton.bean.novel.LocalBean Bean) {
        // Moves slot 0's change listener to the new bean, so the old bean's later property changes
        // no longer reach onFieldChange. A null bean leaves the slot with nothing registered.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new bean refreshes all four values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, and it holds the bean from setBean.
                return onChangeBean((com.video.cotton.bean.novel.LocalBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.video.cotton.bean.novel.LocalBean Bean, int fieldId) {
        // Property id 0 stands for all properties, so it sets the whole-bean bit 0x1. Ids 12, 11,
        // 10 and 9 each set one bit, and by the flag table they map to ctrlEnabled, ctrl,
        // countEnabled and count.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property id returns false, so no rebind is requested.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.video.cotton.bean.novel.LocalBean bean = mBean;
        // These defaults stay in place when the bean is null: null text, and false for both
        // visibility and enabled state.
        java.lang.String beanCount = null;
        boolean beanCountEnabled = false;
        java.lang.String beanCtrl = null;
        boolean beanCtrlEnabled = false;

        // 0x3f covers all six bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: a change to ctrl alone (id 11) sets 0x4. 0x4 & 0x23 is 0, so ctrlEnabled is
            // not read. 0x4 & 0x25 is nonzero, so only getCtrl is called, and later only tvCtrl's
            // text is set.
            if ((dirtyFlags & 0x23L) != 0 && bean != null) {
                // read bean.ctrlEnabled
                beanCtrlEnabled = bean.getCtrlEnabled();
            }
            if ((dirtyFlags & 0x31L) != 0 && bean != null) {
                // read bean.count
                beanCount = bean.getCount();
            }
            if ((dirtyFlags & 0x29L) != 0 && bean != null) {
                // read bean.countEnabled
                beanCountEnabled = bean.getCountEnabled();
            }
            if ((dirtyFlags & 0x25L) != 0 && bean != null) {
                // read bean.ctrl
                beanCtrl = bean.getCtrl();
            }
        }
        // Each view update uses the same mask as the read that feeds it, so a value is never
        // written unless it was read in this pass.
        if ((dirtyFlags & 0x23L) != 0) {
            BindingAdapters.setVisible(this.tvCtrl, beanCtrlEnabled);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            BindingAdapters.setStringText(this.tvCtrl, beanCtrl);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The enabled state is set straight on the view rather than through a BindingAdapters
            // method.
            this.tvCount.setEnabled(beanCountEnabled);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setStringText(this.tvCount, beanCount);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): bean.ctrlEnabled
        flag 2 (0x4L): bean.ctrl
        flag 3 (0x8L): bean.countEnabled
        flag 4 (0x10L): bean.count
        flag 5 (0x20L): null
    flag mapping end*/
}
