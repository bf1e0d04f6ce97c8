/*
 * Exposes the views of the search layout and binds no data. The constructor fills a 13-slot array
 * through mapBindings and hands the views to ActivitySearchBinding. No variables or LiveData are
 * observed, so the invalidateAll, hasPendingBindings and executeBindings cycle only ever sets and
 * clears bit 0x1.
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
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.app.main.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    /**
     * Slots 1 to 12 are found by id through this table; slot 0 is the root LinearLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_back, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(com.kwad.sdk.R.id.edit_query, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.refresh_hot, 6);
        sViewsWithIds.put(R.id.recycler_hot, 7);
        sViewsWithIds.put(R.id.state_tip, 8);
        sViewsWithIds.put(R.id.recycler_tip, 9);
        sViewsWithIds.put(R.id.refresh_content, 10);
        sViewsWithIds.put(R.id.recycler_content, 11);
        sViewsWithIds.put(R.id.fr_banner, 12);
    }

    /**
     * Only bit 0x1 is used; invalidateAll in the constructor overwrites the initial -1.
     */
    public long mDirtyFlags = -1L;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    /**
     * The argument order must match the base constructor, and the indexes follow sViewsWithIds;
     * for example, slot 3 is the EditText and slot 12 is the FrameLayout.
     */
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[3]
            , (FrameLayout) bindings[12]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[9]
            , (PageRefreshLayout) bindings[10]
            , (PageRefreshLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (StateLayout) bindings[8]
            , (AppCompatTextView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 keeps hasPendingBindings true until the next executeBindings clears
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered, so no change can mark this binding dirty.
        return false;
    }


    @Override
    public void executeBindings() {
        // nothing is bound; only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
