/*
 * Finds the barrage popup's views in an inflated tree, hands them to PopupBarrageBinding and then
 * keeps a one-bit dirty state. The public constructor runs mapBindings with the id-to-slot table.
 * The private constructor casts each slot to its field type, clears the root's tag, registers this
 * binding on the root and marks it dirty. Because nothing in the layout is a variable or
 * observable field, executeBindings only clears the dirty state. The views are driven entirely by
 * code that reads the fields.
 */
package com.core.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.video.R;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;

public class PopupBarrageBindingImpl extends PopupBarrageBinding {

    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, so ids
     * start at 1. For example, danmu_size_tv goes to slot 1, which the private constructor casts
     * to AppCompatTextView and passes as danmuSizeText.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.danmu_size_tv, 1);
        sViewsWithIds.put(R.id.danmu_size_sb, 2);
        sViewsWithIds.put(R.id.danmu_speed_tv, 3);
        sViewsWithIds.put(R.id.danmu_speed_sb, 4);
        sViewsWithIds.put(R.id.danmu_alpha_tv, 5);
        sViewsWithIds.put(R.id.danmu_alpha_sb, 6);
        sViewsWithIds.put(R.id.danmu_stoke_tv, 7);
        sViewsWithIds.put(R.id.danmu_stoke_sb, 8);
        sViewsWithIds.put(R.id.danmu_line_tv, 9);
        sViewsWithIds.put(R.id.danmu_line_sb, 10);
        sViewsWithIds.put(R.id.keyword_block_tv, 11);
        sViewsWithIds.put(R.id.mobile_danmu_iv, 12);
        sViewsWithIds.put(R.id.bottom_danmu_iv, 13);
        sViewsWithIds.put(R.id.top_danmu_iv, 14);
        sViewsWithIds.put(R.id.number_limit_rl, 15);
        sViewsWithIds.put(R.id.number_no_limit_tv, 16);
        sViewsWithIds.put(R.id.number_auto_limit_tv, 17);
        sViewsWithIds.put(R.id.number_input_limit_et, 18);
        sViewsWithIds.put(R.id.tv_reset_dm, 19);
    }

    public PopupBarrageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: the root in slot 0 plus the 19 ids in slots 1 to 19. Adding an id
        // to the table means raising this count so its slot fits in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    // Takes the mapped views so they can be handed to the superclass constructor
    private PopupBarrageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the superclass parameter order, not slot order. bindings[13]
        // (bottom_danmu_iv) comes first as bottomDanmuCheck, and bindings[7] (danmu_stoke_tv)
        // becomes danmuStrokeText.
        super(bindingComponent, root
            , (ShapeCheckBox) bindings[13]
            , (SeekBar) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (SeekBar) bindings[10]
            , (AppCompatTextView) bindings[9]
            , (SeekBar) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (SeekBar) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (SeekBar) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[11]
            , (ShapeCheckBox) bindings[12]
            , (ShapeTextView) bindings[17]
            , (AppCompatEditText) bindings[18]
            , (RelativeLayout) bindings[15]
            , (ShapeTextView) bindings[16]
            , (ShapeCheckBox) bindings[14]
            , (AppCompatTextView) bindings[19]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        // The root, a NestedScrollView in slot 0, has just had its tag cleared. setRootTag then
        // stores this binding on the root so a later lookup on that view finds it.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. This narrows it to the
        // single bit 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables, and any non-zero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // The flag is set before the rebind is requested, so hasPendingBindings already reports
        // true while executeBindings waits to run.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With LOCAL_FIELD_COUNT at 0 nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole rebind. After this,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
