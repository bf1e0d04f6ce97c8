/*
 * Renders a numbered look-ad row from a LookAdBean: an index badge, a divider, a formatted title
 * and an action button. setVariable registers the bean as observed slot 0, so both a new bean and
 * an all-properties change notice set dirty bit 0x1 and lead to a rebind; invalidateAll sets bit
 * 0x2. executeBindings reads indexStr and isLookAd once per pass. From those two values it derives
 * the divider flag, title text, button label and enabled state, then applies them through
 * BindingAdapters and setEnabled.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.LookAdBean;
import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class LookAdItemBindingImpl extends LookAdItemBinding  {

    @NonNull
    public final ShapeTextView indexView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView titleView;

    public LookAdItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots by binding tag: 0 the root LinearLayout, 1 the index badge, 2 the divider, 3
        // the title and 4 the action view handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private LookAdItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ShapeTextView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.indexView = (ShapeTextView) bindings[1];
        this.indexView.setTag(null);
        this.dividerView = (View) bindings[2];
        this.dividerView.setTag(null);
        this.titleView = (AppCompatTextView) bindings[3];
        this.titleView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // Forces a first bind even without a bean, so every view is filled from the default
        // values.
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
            if (26 == variableId) {
                LookAdBean lookAd = (LookAdBean) variable;
                // Registering before the field is stored moves the change listener from any
                // previous bean to this one; a null bean only drops the old registration.
                updateRegistration(0, lookAd);
                this.lookAd = lookAd;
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
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot and belongs to the lookAd registration made in
                // setVariable.
                return onChangeLookAd((LookAdBean) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true is what tells ViewDataBinding to schedule a rebind; a notice that names a
     * single property returns false and changes nothing.
     */
    private boolean onChangeLookAd(LookAdBean LookAd, int fieldId) {
        // field id 0 stands for any property of the bean
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int lookAdIndexStr = 0;
        boolean lookAdIsLookAd = false;
        boolean lookAdIndexStrLessThan5 = false;
        String titleViewLookAdText = null;
        String lookAdIsLookAdViewIlookLookUnLook = null;
        boolean notLookAdIsLookAd = false;
        LookAdBean lookAd = this.lookAd;

        // With a null bean the defaults hold: index 0 and not looked. The divider flag is
        // therefore true (0 < 5), the title is formatted with 0, and the button reads un_look and
        // stays enabled.
        if ((dirtyFlags & 0x3L) != 0) {
                if (lookAd != null) {
                    // read lookAd.indexStr
                    lookAdIndexStr = lookAd.getIndexStr();
                    // read lookAd.isLookAd
                    lookAdIsLookAd = lookAd.isLookAd();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // Bits 0x8 and 0x4 record which branch isLookAd took; the view updates below test
                // only mask 0x3.
                if(lookAdIsLookAd) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read lookAd.indexStr < 5
            lookAdIndexStrLessThan5 = lookAdIndexStr < 5;
            // read @string/look_ad with lookAd.indexStr
            titleViewLookAdText = titleView.getResources().getString(R.string.look_ad, Integer.valueOf(lookAdIndexStr));
            // read lookAd.isLookAd ? @string/look : @string/un_look
            lookAdIsLookAdViewIlookLookUnLook = actionView.getResources().getString(lookAdIsLookAd ? R.string.look : R.string.un_look);
            notLookAdIsLookAd = !lookAdIsLookAd;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The badge gets the raw int index, while the title shows the same number through the
            // look_ad format string.
            BindingAdapters.bindIndex(this.indexView, lookAdIndexStr);
            // The flag is true only for indices below 5: index 4 gives true, while index 5 or more
            // gives false.
            BindingAdapters.setVisible(this.dividerView, lookAdIndexStrLessThan5);
            BindingAdapters.setText(this.titleView, titleViewLookAdText);
            BindingAdapters.setText(this.actionView, lookAdIsLookAdViewIlookLookUnLook);
            // Example: isLookAd true gives label look and a disabled button; false gives un_look
            // and an enabled one.
            this.actionView.setEnabled(notLookAdIsLookAd);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lookAd
        flag 1 (0x2L): null
        flag 2 (0x4L): lookAd.isLookAd is false
        flag 3 (0x8L): lookAd.isLookAd is true
    flag mapping end*/
}
