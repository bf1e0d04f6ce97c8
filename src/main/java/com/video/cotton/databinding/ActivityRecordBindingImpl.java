/*
 * Binds the record screen, where one nullable Integer count drives two texts: the delete text's
 * wording and color, and the count text's color. setDelCount stores the value, sets bit 0x1 and
 * requests a rebind. executeBindings snapshots and clears the flags, tests once whether the count
 * unboxes to zero, and derives every shown value from that test. invalidateAll sets 0x2 so the
 * first pass styles the texts before any count is set.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.video.app.R;

import app.binding.BindingAdapters;

public class ActivityRecordBindingImpl extends ActivityRecordBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids fill slots 3 to 7. Slot 0 is the root, slot 1 the count text and slot 2 the
        // delete text; these three are located without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.record_refresh, 4);
        sViewsWithIds.put(R.id.record_recycler, 5);
        sViewsWithIds.put(R.id.down_bom, 6);
        sViewsWithIds.put(R.id.collect_sel, 7);
    }

    public ActivityRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.drake.brv.PageRefreshLayout) bindings[4]
            , (com.hjq.bar.TitleBar) bindings[3]
            );
        // Clears the tags on the two bound views and on the root once lookup is done.
        this.delText.setTag(null);
        this.countText.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        // Only id 9 is accepted. A non-Integer value fails the cast, while null goes through.
        if (9 == variableId) {
            setDelCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDelCount(@Nullable java.lang.Integer DelCount) {
        this.mDelCount = DelCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            mDirtyFlags = 0;
        }
        java.lang.Integer delCount = mDelCount;
        boolean androidxDatabindingViewDataBindingSafeUnboxDelCount0 = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDelCountDelCountDelTextAndroidStringVideoDelDelTextAndroidStringVideoDelCount = null;
        java.lang.String delTextAndroidStringVideoDelCount = null;
        int countTextAndroidColorGray2131099769countTextAndroidColor1EAEAC = 0;
        int delTextAndroidColorColor3332131099689delTextAndroidColorGray2131099769 = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(delCount)
                androidxDatabindingViewDataBindingSafeUnboxDelCount0 = androidx.databinding.ViewDataBinding.safeUnbox(delCount) == 0;
            // Records the chosen branch as extra bits in the local copy: 0x8, 0x20 and 0x80 for
            // zero, or 0x4, 0x10 and 0x40 otherwise. Only 0x4 is read later, to decide whether the
            // formatted string is built.
            if ((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDelCount0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

            // A zero count greys both texts. Otherwise the count text uses color_1EAEAC and the
            // delete text uses color_333, each read through the view it colors.
            countTextAndroidColorGray2131099769countTextAndroidColor1EAEAC = ((androidxDatabindingViewDataBindingSafeUnboxDelCount0) ? (getColorFromResource(countText, R.color.gray)) : (getColorFromResource(countText, R.color.color_1EAEAC)));
            delTextAndroidColorColor3332131099689delTextAndroidColorGray2131099769 = ((androidxDatabindingViewDataBindingSafeUnboxDelCount0) ? (getColorFromResource(delText, R.color.gray)) : (getColorFromResource(delText, R.color.color_333)));
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // This runs only in the nonzero branch, so the format string is never filled with
                // a null or zero count. For example, delCount 3 formats video_del_count with 3.
                delTextAndroidStringVideoDelCount = java.lang.String.format(delText.getResources().getString(R.string.video_del_count), delCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Example: null unboxes to 0, so the delete text shows plain video_del in gray,
                // while 3 shows the formatted count text in color_333.
                androidxDatabindingViewDataBindingSafeUnboxDelCountDelCountDelTextAndroidStringVideoDelDelTextAndroidStringVideoDelCount = ((androidxDatabindingViewDataBindingSafeUnboxDelCount0) ? (delText.getResources().getString(R.string.video_del)) : (delTextAndroidStringVideoDelCount));
        }
        // All three writes happen together under the same 0x3 mask, so for a given count the text
        // and both colors always come from the same branch.
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.setStringText(this.delText, androidxDatabindingViewDataBindingSafeUnboxDelCountDelCountDelTextAndroidStringVideoDelDelTextAndroidStringVideoDelCount);
            this.delText.setTextColor(delTextAndroidColorColor3332131099689delTextAndroidColorGray2131099769);
            this.countText.setTextColor(countTextAndroidColorGray2131099769countTextAndroidColor1EAEAC);
        }
    }
    // dirty flag: 0x1L delCount changed, 0x2L full rebind;
    // the higher bits record which branch of safeUnbox(delCount) == 0 was taken
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
