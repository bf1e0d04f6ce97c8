/*
 * Binds the delete count to the bottom bar. A zero or null count greys the select-all and delete
 * texts and shows the plain delete label. Any other count colours both texts and shows a formatted
 * label containing the count. setDelCount stores the value, sets dirty bit 0x1 and requests a
 * rebind. executeBindings consumes the flags and, when bit 0x1 or 0x2 is set, computes the colours
 * and the label and writes all three together.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class ActivityCollectBindingImpl extends ActivityCollectBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.record_refresh, 4);
        sViewsWithIds.put(R.id.record_recycler, 5);
        sViewsWithIds.put(R.id.down_bom, 6);
        sViewsWithIds.put(R.id.collect_sel, 7);
    }

    public ActivityCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eight slots: index 0 is the root, 1 is the select-all text, 2 is the
        // delete text, and 3 to 7 are the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[1]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (PageRefreshLayout) bindings[4]
            , (TitleBar) bindings[3]
            );
        this.deleteText.setTag(null);
        this.selectAllText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first pass applies the zero-count state, because mDelCount
        // starts null and unboxes to 0.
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
        // 9 matches the id that setDelCount notifies. A value that is not an Integer makes the
        // cast throw.
        if (9 == variableId) {
            setDelCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDelCount(@Nullable Integer DelCount) {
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
        Integer delCount = mDelCount;
        boolean delCountIsZero;
        int selectAllTextColor;
        int deleteTextColor;
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null count into 0, so a count that was never set or was cleared
            // takes the zero branch.
            delCountIsZero = safeUnbox(delCount) == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(delCountIsZero) {
                        // These bits exist only in the local copy and record which branch was
                        // taken. Bit 0x4, set in the non-zero branch, is what later gates building
                        // the count label.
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
            // Colours come from resources: gray for a zero count, otherwise color_1EAEAC for
            // select-all and color_333 for delete.
            selectAllTextColor = delCountIsZero ? getColorFromResource(selectAllText, R.color.gray)
                    : getColorFromResource(selectAllText, R.color.color_1EAEAC);
            deleteTextColor = delCountIsZero ? getColorFromResource(deleteText, R.color.gray)
                    : getColorFromResource(deleteText, R.color.color_333);
        }
        else {
            deleteTextColor = 0;
            delCountIsZero = false;
            selectAllTextColor = 0;
        }
        String deleteLabel = null;
        // The formatted label is built only when bit 0x4 is set, that is, for a non-zero count.
        // For example, delCount 3 fills the video_del_count string with 3, while delCount 0 leaves
        // this null and skips the resource lookup.
        String deleteCountLabel = (dirtyFlags & 0x4L) != 0
                ? String.format(deleteText.getResources().getString(R.string.video_del_count), delCount) : null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a zero count the plain video_del string is used, so a null deleteCountLabel
            // never reaches the view in that case.
            deleteLabel = delCountIsZero ? deleteText.getResources().getString(R.string.video_del) : deleteCountLabel;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The label and both colours are written under the same mask, so they always change in
            // the same pass.
            BindingAdapters.setStringText(this.deleteText, deleteLabel);
            this.deleteText.setTextColor(deleteTextColor);
            this.selectAllText.setTextColor(selectAllTextColor);
        }
    }
    // dirty flags: 0x1 delCount, 0x2 invalidate all, higher bits record the branch taken for delCount
    public long mDirtyFlags = 0xffffffffffffffffL;
}
