/*
 * Binds a layout whose root LinearLayout holds a title bar, an app bar, a page-refresh layout and
 * a recycler, and shows one string variable, type, in the header text view. Setting type sets bit
 * 0x1 in mDirtyFlags and asks for a rebind. The constructor sets 0x2 so the first pass runs.
 * executeBindings takes and clears the flags under the lock, then writes type to the header when
 * either bit is set.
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
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;
import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class ActivityClassifyBindingImpl extends ActivityClassifyBinding  {

    /**
     * Maps the layout ids of views with no binding expression to their slot in the array that
     * mapBindings fills. The private constructor's casts depend on these exact slots, so the
     * entries here and the casts must agree.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.app_bar_classify, 3);
        sViewsWithIds.put(R.id.ll_classify, 4);
        sViewsWithIds.put(R.id.refresh_content, 5);
        sViewsWithIds.put(R.id.recycler_content, 6);
    }

    public ActivityClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: index 0 is the root, 1 is the header text, and 2 to 6 are the
        // ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppBarLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[6]
            , (PageRefreshLayout) bindings[5]
            , (TitleBar) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with only 0x2. The first executeBindings then still
        // writes the header even if type was never set, which leaves it null.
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
        // 43 is the same id that setType passes to notifyPropertyChanged. Any other id stores
        // nothing and is reported with false.
        if (43 == variableId) {
            setType((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setType(@Nullable String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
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
            // Copying and zeroing the flags in one locked block means a setter called during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String type = mType;
        // 0x3 covers both the type bit and the invalidate-all bit. For example, after setType
        // alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the header is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setStringText(this.headerText, type);
        }
    }
    // dirty flags: 0x1 type, 0x2 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
