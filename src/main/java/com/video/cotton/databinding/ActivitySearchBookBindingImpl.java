/*
 * Holds the search-book screen's views and its one variable, keyword, and pushes keyword into the
 * text view at slot 1. Setting keyword marks a dirty bit and schedules a rebind. executeBindings
 * later reads the bits under the lock and clears them. It writes the text only when keyword
 * changed or everything was invalidated. Views are looked up once through mapBindings and handed
 * to the base class constructor.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class ActivitySearchBookBindingImpl extends ActivitySearchBookBinding  {

    /**
     * Maps each layout view id to its slot in the bindings array. Slots 0 and 1 have no entry here
     * and are found by mapBindings through their layout tags. Slot 4's id comes from another
     * package's R class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_back, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(com.kwad.sdk.R.id.edit_query, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.tv_search, 6);
        sViewsWithIds.put(R.id.ll_history, 7);
        sViewsWithIds.put(R.id.recycler_history, 8);
        sViewsWithIds.put(R.id.novel_status, 9);
        sViewsWithIds.put(R.id.recycler_content, 10);
        sViewsWithIds.put(R.id.fr_container, 11);
    }
    @NonNull
    public final AppCompatTextView mboundView1;

    public ActivitySearchBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root at 0, the bound text view at 1 and the ids at 2 to 11, so
        // the count must grow if sViewsWithIds gets a higher slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivitySearchBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in its own parameter order, not slot order, so each cast
        // index must match the id mapped to it above.
        super(bindingComponent, root
            , (EditText) bindings[4]
            , (FrameLayout) bindings[11]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[7]
            , (StateLayout) bindings[9]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[8]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Links this binding to the root view so it can be found from that view later;
        // invalidateAll then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, so the first executeBindings writes the text
                // even while keyword is still null.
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
        // 42 is the id this class ties to keyword, the same one setKeyword passes to
        // notifyPropertyChanged. Any other id returns false, so the caller knows it was not taken.
        if (42 == variableId) {
            setKeyword((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setKeyword(@Nullable String Keyword) {
        this.mKeyword = Keyword;
        synchronized(this) {
            // Only the keyword bit is marked here and the bind waits for the scheduled pass, so
            // several setter calls before the next frame collapse into one bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter running during the bind sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String keyword = mKeyword;

        // Mask 0x3 covers both bits. After setKeyword the flags are 0x1, and 0x1 & 0x3 is nonzero,
        // so the text is set. After invalidateAll they are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setStringText(this.mboundView1, keyword);
        }
    }
    /* flag mapping
        flag 0 (0x1L): keyword
        flag 1 (0x2L): null
    flag mapping end*/
    public long mDirtyFlags = 0xffffffffffffffffL;
}
