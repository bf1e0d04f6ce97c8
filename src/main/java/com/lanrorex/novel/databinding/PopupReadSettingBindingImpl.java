/*
 * Concrete binding for the reading-settings popup. A static table gives each of the 18 view ids a
 * slot from 1 to 18, and mapBindings fills a 19-slot array with the root in slot 0. The private
 * constructor casts each slot and passes it to the base constructor in that constructor's
 * parameter order, then tags the root and schedules a rebind. The layout declares no variables, so
 * binding passes only clear the dirty flag.
 */
package com.lanrorex.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.novel.R;

public class PopupReadSettingBindingImpl extends PopupReadSettingBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the indexes cast in the private constructor. Changing
        // one without the other hands the wrong view to a field, or fails at run time with a
        // ClassCastException.
        sViewsWithIds.put(R.id.mIvBrightnessMinus, 1);
        sViewsWithIds.put(R.id.mSbBrightness, 2);
        sViewsWithIds.put(R.id.mIvBrightnessPlus, 3);
        sViewsWithIds.put(R.id.mCbBrightnessAuto, 4);
        sViewsWithIds.put(R.id.fontStyle, 5);
        sViewsWithIds.put(R.id.mTvFontMinus, 6);
        sViewsWithIds.put(R.id.mTvFont, 7);
        sViewsWithIds.put(R.id.mTvFontPlus, 8);
        sViewsWithIds.put(R.id.mTvFontDefault, 9);
        sViewsWithIds.put(R.id.readTheme, 10);
        sViewsWithIds.put(R.id.mRvBg, 11);
        sViewsWithIds.put(R.id.mRgPageMode, 12);
        sViewsWithIds.put(R.id.readPage, 13);
        sViewsWithIds.put(R.id.mRbCover, 14);
        sViewsWithIds.put(R.id.mRbSimulation, 15);
        sViewsWithIds.put(R.id.mRbSlide, 16);
        sViewsWithIds.put(R.id.mRbScroll, 17);
        sViewsWithIds.put(R.id.mRbNone, 18);
    }

    public PopupReadSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 slots are the root plus the 18 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private PopupReadSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, fontStyle is stored in slot 5, cast to AppCompatTextView and becomes
        // fontStyleText. Slot 0, the root, is cast to LinearLayout and becomes rootLayout.
        super(bindingComponent, root
            , (AppCompatTextView) bindings[5]
            , (CheckBox) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (RadioButton) bindings[14]
            , (RadioButton) bindings[18]
            , (RadioButton) bindings[17]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[16]
            , (RadioGroup) bindings[12]
            , (RecyclerView) bindings[11]
            , (SeekBar) bindings[2]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[9]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[8]
            , (AppCompatTextView) bindings[13]
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[10]
            );
        // rootLayout is the root from slot 0, so its tag is cleared before setRootTag puts the
        // binding's tag on it. Doing these the other way round would erase that tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs, because invalidateAll sets
            // the flag to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id, even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
