/*
 * Shows the query string in a header text view of the comic search layout. setQuery stores the
 * value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * takes and clears the flags under the lock and rewrites the header when either bit is set. The
 * other views are only looked up by id and handed to the base class.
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

import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class ActivityComicSearchBindingImpl extends ActivityComicSearchBinding  {

    /**
     * These are the slots for views without expressions. The casts in the private constructor rely
     * on these exact positions; for example, slot 4 must hold an EditText.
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
        sViewsWithIds.put(R.id.recycler_comic, 9);
        sViewsWithIds.put(R.id.fr_container, 10);
    }
    /**
     * The only view with a binding expression, kept here at slot 1 rather than in the base class.
     */
    @NonNull
    public final AppCompatTextView headerText;

    public ActivityComicSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eleven slots: the root at 0, the header at 1, and the ids above at 2 to
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityComicSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[4]
            , (FrameLayout) bindings[10]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[8]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.headerText = (AppCompatTextView) bindings[1];
        this.headerText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first pass writes the header even with a null query.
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
        // 42 matches the id that setQuery notifies. Other ids return false and change nothing.
        if (42 == variableId) {
            setQuery((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setQuery(@Nullable String Query) {
        this.mQuery = Query;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a setQuery that runs during this pass sets its bit
            // again for the next pass.
            mDirtyFlags = 0;
        }
        String query = mQuery;
        // 0x3 joins the query bit and the invalidate-all bit. For example, invalidateAll leaves
        // 0x2, which still passes and writes the current query.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setStringText(this.headerText, query);
        }
    }
    // dirty flags: 0x1 query, 0x2 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
